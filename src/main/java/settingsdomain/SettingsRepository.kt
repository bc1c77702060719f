package settingsdomain

/**
 * The app terms and the redeemed gift links kept on the device; `settingsdata.SettingsRepositoryImpl`
 * implements it.
 */
interface SettingsRepository
