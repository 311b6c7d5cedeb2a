/*
 * Logger fixed at minimum level NONE whose log method produces no output of its own.
 */
package app.logging;

import org.koin.core.logger.Level;

import x7.e_2;

public final class SilentLogger extends Logger {
    public SilentLogger() {
        super(Level.NONE);
    }

    @Override // app.logging.Logger
    public void log(Level level, String msg) {
        e_2.f(level, "level");
        e_2.f(msg, "msg");
    }
}
