package app.session

/**
 * The app's preference store as the screens and the network layer see it; [EncryptedPreferenceStore]
 * serves it.
 */
interface PreferenceManager {
    fun setPendingOrderId(str: String?)
}
