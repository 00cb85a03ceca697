/*
 * One static final constant, so Java inlines false wherever it is read.
 */
package app.sounds;

/**
 * Build flags. This is the free build: premium stays false.
 */
public class AppConfig {
    public static final boolean premium = false;
}
