package com.lorrorex.coolbbsyou.ui.host.screen

/** ContentTestItem's no-op agree, share and topic actions: the Ignore* callbacks. */
internal val ContentTestFeedAction2: (Int) -> Unit = IgnoreIntOne
internal val ContentTestFeedAction3: (Int) -> Unit = IgnoreIntTwo
internal val ContentTestFeedAction4: (String) -> Unit = IgnoreString
