/*
 * Contract for a step that receives a Request and returns a Response.
 */
package unnamed;

public interface RequestInterceptor {
    Response intercept(Request request);
}
