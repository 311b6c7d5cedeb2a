/*
 * An unchecked exception thrown for initializer failures and unhandled issue filters. Each
 * constructor hands a message, a cause or both to RuntimeException.
 */
package startup;

public class StartupException extends RuntimeException {

  public StartupException() { }

  public StartupException(String message, int kind) {
    super(message);
  }

  public StartupException(String message, Throwable throwable) {
    super(message, throwable);
  }

  public StartupException(Throwable throwable, int kind) {
    super(throwable);
  }

}
