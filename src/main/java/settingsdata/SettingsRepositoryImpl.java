/*
 * Keeps the preference store in one final public field. The constructor sets it and accepts null
 * without checking.
 */
package settingsdata;

import app.session.PreferenceManager;
import settingsdomain.SettingsRepository;

/**
 * Works on the preference store alone.
 */
public final class SettingsRepositoryImpl implements SettingsRepository {
    public final PreferenceManager preferenceManager;

    public SettingsRepositoryImpl(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }
}
