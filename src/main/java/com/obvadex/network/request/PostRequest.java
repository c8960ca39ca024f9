package com.obvadex.network.request;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST whose body is JSON, given either as a ready RequestBody or as a JSON string.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    public PostRequest upJson(String json) {
        this.requestBody = RequestBody.create(JSON, json);
        return this;
    }

    @Override
    protected void method(Request.Builder builder) {
        builder.post(requestBody != null ? requestBody : RequestBody.create(JSON, "{}"));
    }
}
