/*
 * Click listener bound to one SearchAc. onClick passes itself and the clicked view to
 * OmasStub.omasVoid under 31.
 */
package com.qualavel.loveyinchuan.ui;

import android.view.View;

import com.omes.scorpion.OmasStub;

class SearchAcClickListener implements View.OnClickListener {

    final SearchAc searchAc;

    SearchAcClickListener(SearchAc ac) {
        searchAc = ac;
    }

    @Override
    public void onClick(View view) {

        OmasStub.omasVoid(31, new Object[]{this, view});
    }
}
