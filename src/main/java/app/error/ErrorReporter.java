package app.error;

// The ErrorReporter class is used to report errors that occur within an application.
// A shared instance is created lazily and handed out by getInstance().

public class ErrorReporter {

    // This is a private member variable of type ErrorListener.
    private ErrorListener listener;


    // This is a public method that takes a Throwable object as an argument
    // and prints the string representation of the Throwable object to the console.
    public static void printError (Throwable throwable) {
        // A null throwable throws NullPointerException here.
        System.out.println(throwable.toString());
    }

    // Lazily created shared instance.
    private volatile static ErrorReporter instance;

    /**
     * Double-checked locking; instance is volatile so other threads never see a partly built
     * object.
     */
    public static ErrorReporter getInstance() {
        if (instance == null) {
            synchronized (ErrorReporter.class) {
                if (instance == null) {
                    instance = new ErrorReporter();
                }
            }
        }
        return instance;
    }

    // The ErrorListener interface is used to receive error notifications.
    public interface ErrorListener {
        void onError(Exception ex, String endpoint, String headers, String requestId, String responseHeaders, String response);
    }

    // This method is used to report errors to the error listener.
    public void reportError(Exception ex, String endpoint, String headers, String requestId, String responseHeaders, String response) {
        // Read into a local once so a concurrent setListener cannot null it between the check and
        // the call.
        ErrorListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onError(ex, endpoint, headers, requestId, responseHeaders, response);
        }
    }

    // This method sets the listener of the error reporter. The listener is used to handle the
    // errors that are reported by the error reporter.
    public void setListener(ErrorListener listener) {
        // Replaces any earlier listener; null turns reporting off.
        this.listener = listener;
    }
}
