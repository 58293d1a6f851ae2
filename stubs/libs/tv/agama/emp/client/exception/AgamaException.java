// Stand-in for Agama's EMP client library (tv.agama, not served): the client could not be set up.
package tv.agama.emp.client.exception;

public class AgamaException extends Exception {

    public AgamaException(String message) {
        super(message);
    }
}
