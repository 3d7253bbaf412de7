package module;

/**
 * The module that AdSettingsProvider is created for.
 */
public final class AdModule {}
