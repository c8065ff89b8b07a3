/*
 * Binds a feed item to an avatar handler as a no-argument click callback that reports the item's
 * author uid.
 */
package com.lorrorex.coolbbsyou.ui.view

import com.lorrorex.coolbbsyou.net.model.index.Data

private class IndexFeedAvatarClick(
    //点击头像事件
    val onAvatar: (Int) -> Unit,
    val data: Data,
) : Function0<Unit> {
    override fun invoke() {
        // Passes data.uid to the avatar handler, not a list position.
        onAvatar(data.uid)
    }
}
