package spay.sdk.internal;

import com.google.gson.Gson;

import java.io.Reader;

import okhttp3.ResponseBody;

import spay.sdk.data.dto.response.SPayErrorDto;

public final class ErrorParser {

    /**
     * Reads the error body as JSON into SPayErrorDto. A missing body or an empty JSON document
     * yields null.
     */
    public static final SPayErrorDto parseError(ResponseBody body) {
        Gson gson = new Gson();
        Reader charStream = body != null ? body.charStream() : null;
        return charStream == null ? null : gson.fromJson(
                charStream,
                SPayErrorDto.class
        );
    }
}
