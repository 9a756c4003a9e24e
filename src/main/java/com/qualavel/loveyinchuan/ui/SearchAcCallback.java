/*
 * Retrofit callback for a SearchNewsResponse request, tied to one SearchAc and the keyword it
 * searched for. A success forwards to OmasStub.omasVoid under 223, and a failure forwards under
 * 222.
 */
package com.qualavel.loveyinchuan.ui;

import com.qualavel.loveyinchuan.api.entity.SearchNewsResponse;
import com.omes.scorpion.OmasStub;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchAcCallback implements Callback<SearchNewsResponse> {

    final SearchAc searchAc;
    /**
     * Fixed at construction, so each keyword needs its own callback.
     */
    final String keyword;

    SearchAcCallback(SearchAc ac, String keyword) {
        searchAc = ac;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(Call<SearchNewsResponse> call, Response<SearchNewsResponse> response) {

        OmasStub.omasVoid(223, new Object[]{this, call, response});
    }

    @Override
    public void onFailure(Call<SearchNewsResponse> call, Throwable t) {

        OmasStub.omasVoid(222, new Object[]{this, call, t});
    }
}
