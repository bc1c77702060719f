/*
 * Stand-in for the app's own REST server: a refused call, answered with its HTTP status and
 * {"message": "...", "errors": {"field": ["..."]}}, the keys the app's error handler reads.
 */
package stubs.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApiError extends RuntimeException {
    final int status;
    final Map<String, List<String>> errors = new LinkedHashMap<>();

    ApiError(int status, String message) {
        super(message);
        this.status = status;
    }

    /** 422 with one field's error, its message also the general message. */
    static ApiError invalid(String field, String message) {
        ApiError error = new ApiError(422, message);
        error.errors.put(field, List.of(message));
        return error;
    }

    static ApiError notFound() {
        return new ApiError(404, "找不到資料");
    }

    Map<String, Object> body() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", getMessage());
        body.put("errors", errors);
        return body;
    }
}
