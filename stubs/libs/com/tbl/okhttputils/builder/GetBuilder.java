// Stand-in for the okhttputils library (com.tbl.okhttputils): only the members the app calls.
package com.tbl.okhttputils.builder;

import okhttp3.Request;

/**
 * GET request.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    protected Request createRequest() {
        return baseRequest().get().build();
    }
}
