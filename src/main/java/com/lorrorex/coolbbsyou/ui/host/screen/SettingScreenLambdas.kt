/*
 * Holds empty composable lambdas as static fields, so callers pass the same instances instead of
 * creating new ones on each composition.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of the settings screen, created once and shared
object SettingScreenLambdas {
  /**
   * All three bodies are empty and capture nothing, so one shared instance each is enough. The
   * false flag leaves them untracked, and each key is distinct.
   */
  @JvmField
  public val emptySlot1: Function2<Composer, Int, Unit> = composableLambdaInstance(797270670, false,
      @Composable {}) as Function2<Composer, Int, Unit>

  /**
   * The cast gives the field a plain Function2 type that callers can pass as a slot.
   */
  @JvmField
  public val emptySlot2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1747907781, false, @Composable {}) as Function2<Composer, Int, Unit>

  /**
   * Same empty body as the other two fields, under its own key.
   */
  @JvmField
  public val emptySlot3: Function2<Composer, Int, Unit> =
      composableLambdaInstance(339697030, false, @Composable {}) as Function2<Composer, Int, Unit>
}
