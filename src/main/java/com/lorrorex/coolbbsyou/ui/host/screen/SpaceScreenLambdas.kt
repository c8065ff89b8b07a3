/*
 * Pre-built composable lambdas for the space screen, stored as static fields: three draw a
 * back-arrow icon, and one is empty ColumnScope content for a navigation rail.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of the space screen, created once and shared
object SpaceScreenLambdas {
  /**
   * backIcon1 to backIcon3 share the same body but carry distinct keys. Keep every key unique
   * within this object, even when bodies match.
   */
  @JvmField
  public val backIcon1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1172080203, false, @Composable {
        // "back" is the content description read by accessibility services. Null would mark the
        // icon as decorative and hide it from them.
        Icon(Icons.Default.ArrowBack, "back")
      }) as Function2<Composer, Int, Unit>

  /**
   * Same arrow and description as backIcon1, under its own key.
   */
  @JvmField
  public val backIcon2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(2102501335, false, @Composable {
        Icon(Icons.Default.ArrowBack, "back")
      }) as Function2<Composer, Int, Unit>

  /**
   * The body captures nothing, so this single instance can be reused by every caller.
   */
  @JvmField
  public val backIcon3: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1190502338, false, @Composable {
        // The cast turns the ComposableLambda into the plain (Composer, Int) -> Unit shape that
        // callers take as a slot.
        Icon(Icons.Default.ArrowBack, "back")
      }) as Function2<Composer, Int, Unit>

  // Empty navigation rail content
  @JvmField
  public val emptyRailContent: Function3<ColumnScope, Composer, Int, Unit> =
      composableLambdaInstance(-463642905, false, @Composable fun ColumnScope.() {})
          as Function3<ColumnScope, Composer, Int, Unit>
}
