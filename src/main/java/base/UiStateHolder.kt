package base

/**
 * The state a screen of the membership flow shows while its view model works.
 */
sealed class UiStateHolder {
    object Loading : UiStateHolder()
}
