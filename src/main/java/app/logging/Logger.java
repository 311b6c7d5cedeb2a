/*
 * Base for level-filtered logging: subclasses supply log, and every entry point first checks the
 * level against minLevel, so log only receives messages that pass.
 */
package app.logging;

import org.koin.core.logger.Level;

import sd.a_2;

import x7.e_2;

public abstract class Logger {
    public Level minLevel;

    public abstract void log(Level logLevel, String msg);

    public Logger(Level level) {
        e_2.f(level, "level");
        this.minLevel = level;
    }

    /**
     * The message supplier runs only after the level check passes, so building a message is
     * skipped for filtered levels.
     */
    public final void logLazy(Level level, a_2<String> msg) {
        if (isEnabled(level)) {
            logIfEnabled(level, msg.a());
        }
    }

    public final void debug(String msg) {
        e_2.f(msg, "msg");
        logIfEnabled(Level.DEBUG, msg);
    }

    public final void info(String msg) {
        e_2.f(msg, "msg");
        logIfEnabled(Level.INFO, msg);
    }

    public final void logIfEnabled(Level level, String msg) {
        if (isEnabled(level)) {
            log(level, msg);
        }
    }

    public final boolean isEnabled(Level level) {
        // Enabled when level sits at or after minLevel in the Level enum's declaration order.
        return this.minLevel.compareTo(level) <= 0;
    }
}
