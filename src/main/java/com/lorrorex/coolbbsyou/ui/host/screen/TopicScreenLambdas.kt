/*
 * Keeps composable lambdas as fields that are made once, when the object loads. Each one is
 * wrapped by composableLambdaInstance with its own integer key and cast to the plain Function type
 * the composer invokes with a Composer and an Int of change flags. Callers reuse these shared
 * instances instead of building a new lambda on each composition.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of the topic screen, created once and shared
object TopicScreenLambdas {
  /**
   * backIcon1 and backIcon2 have identical bodies but separate keys. Keep the keys unique within
   * this object.
   */
  @JvmField
  public val backIcon1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1205607444, false, @Composable {
        // "back" is the text announced by accessibility services. A null description would leave
        // the icon unlabelled.
        Icon(Icons.Default.ArrowBack, "back")
      }) as Function2<Composer, Int, Unit>

  /**
   * Has the same ArrowBack icon and "back" label as backIcon1; only the key differs, so the two
   * stay separate instances.
   */
  @JvmField
  public val backIcon2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1115840953, false, @Composable {
        Icon(Icons.Default.ArrowBack, "back")
      }) as Function2<Composer, Int, Unit>

  // Empty navigation rail content
  @JvmField
  public val emptyRailContent: Function3<ColumnScope, Composer, Int, Unit> =
      composableLambdaInstance(-538304290, false, @Composable fun ColumnScope.() {})
          as Function3<ColumnScope, Composer, Int, Unit>
}
