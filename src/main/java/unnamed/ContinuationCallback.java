/*
 * Resumes a suspended continuation from an HTTP call's callbacks or from a completed Task. For
 * HTTP in mode 0, a successful response resumes with its body. A successful response with a null
 * body fails with MissingBodyException, whose message names the service class and method from the
 * request's InvocationInfo tag. An unsuccessful status fails with HttpStatusException, and other
 * modes resume with the response itself. A transport failure resumes with the throwable as a
 * failure in every mode.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class ContinuationCallback implements ResponseCallback, OnCompleteListener {
  public final SuspendContinuation continuation;
  public final int mode;

  public ContinuationCallback(SuspendContinuation continuation, int mode) {
    this.mode = mode;
    this.continuation = continuation;
  }

  @Override
  public final void onResponse(HttpCall call, HttpResponse response) {
    switch (this.mode) {
      case 0:
        boolean successful = response.raw.successful;
        SuspendContinuation continuation = this.continuation;
        if (successful) {
          Object body = response.body;
          if (body == null) {
            HttpRequest request = call.request();
            KClassRef invocationClass = ClassReflection.kotlinClassOf(InvocationInfo.class);
            // The tag is looked up by the Kotlin class of InvocationInfo, cast to its Java object
            // type and null-checked before its service class and method are read for the message.
            Object tag = ClassMapping.javaObjectType(invocationClass).cast(request.tags.lookup(invocationClass));
            Utf8Processor.checkNotNull(tag);
            InvocationInfo invocation = (InvocationInfo) tag;
            Class service = invocation.service;
            Method method = invocation.method;
            StringBuilder message = new StringBuilder("Response from ");
            message.append(service.getName());
            message.append('.');
            message.append(method.getName());
            message.append(" was null but response body type was declared as non-null");
            continuation.resumeWith((Object) ResultUtil.failure(new MissingBodyException(message.toString())));
          } else {
            continuation.resumeWith((Object) body);
          }
        } else {
          continuation.resumeWith((Object) ResultUtil.failure(new HttpStatusException(response)));
        }
        break;
      // Any mode other than 0 hands over the whole response, successful or not, without checking
      // its status or body.
      default:
        this.continuation.resumeWith(response);
    }
  }

  @Override
  public final void onFailure(HttpCall call, Throwable throwable) {
    switch (this.mode) {
      case 0:
        this.continuation.resumeWith((Object) ResultUtil.failure(throwable));
        break;
      default:
        this.continuation.resumeWith((Object) ResultUtil.failure(throwable));
    }
  }

  @Override
  public final void onComplete(Task task) {
    // The exception is tested first, so getResult is reached only for a task that neither failed
    // nor was canceled. A canceled task cancels the continuation with no cause.
    Exception exception = task.getException();
    SuspendContinuation continuation = this.continuation;
    if (exception == null) {
      if (task.isCanceled()) {
        continuation.cancel(null);
        return;
      }
      continuation.resumeWith(task.getResult());
      return;
    }
    continuation.resumeWith((Object) ResultUtil.failure(exception));
  }
}
