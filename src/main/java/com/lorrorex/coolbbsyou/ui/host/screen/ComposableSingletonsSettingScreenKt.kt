package com.lorrorex.coolbbsyou.ui.host.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas of the settings screen, created once and shared
// Named after this file: the compiler makes ComposableSingletons$SettingScreenKt for SettingScreen.kt.
object ComposableSingletonsSettingScreenKt {
  /**
   * All three bodies are empty and capture nothing, so one shared instance each is enough. The
   * false flag leaves them untracked, and each key is distinct.
   */
  @JvmField
  public val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(797270670, false,
      @Composable {}) as Function2<Composer, Int, Unit>

  @JvmField
  public val `lambda-2`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1747907781, false, @Composable {}) as Function2<Composer, Int, Unit>

  @JvmField
  public val `lambda-3`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(339697030, false, @Composable {}) as Function2<Composer, Int, Unit>
}
