/*
 * Extracts a search result's entityId as a nullable, untyped value.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import com.lorrorex.coolbbsyou.net.model.search.Data

val ListBlockEntityIdSelector: (Data) -> Any? = { it.entityId }
