package belbedex.echo.music.ui.screens.settings

import echo.music.R

/**
 * A cryptocurrency the app takes donations in: its name, the scheme of its payment links and the
 * address donations go to. The maker's addresses are not in this build, so each is empty and the
 * donation page says so.
 */
enum class CryptoType(val title: Int, val scheme: String, val address: String) {
    BITCOIN(R.string.bitcoin, "bitcoin", ""),
    ETHEREUM(R.string.ethereum, "ethereum", ""),
}
