/*
 * Top bar toggle callback that ignores its flag and does nothing.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

/** TopBar 的切换回调（无动作）。 */
internal object TopBarNoopToggle : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {}
}
