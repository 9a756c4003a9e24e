/*
 * Common AsyncTask base that fixes the types: no input, Integer progress and a TaskResult outcome.
 */
package com.lanvitia.airimos.manager;

import android.os.AsyncTask;

import com.lanvitia.airimos.result.TaskResult;

class BaseTask extends AsyncTask<Void, Integer, TaskResult> {

    @Override
    protected TaskResult doInBackground(Void... params) {
        return null;
    }
}
