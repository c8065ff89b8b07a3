/*
 * Draws two animated horizontal progress bars on a fixed 100dp by 10dp canvas. Each draws a grey
 * background rounded rectangle and a foreground one whose width animates toward
 * currentValue/maxValue of the canvas width. The canvas width lives in remembered state that the
 * draw block updates. So the first composition computes the target against the placeholder 1f, and
 * later ones use the real pixel width. The two functions differ only in corner radius.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 展示的是一个圆角进度条
 */
@Composable
fun CustomProgress(
    modifier: Modifier = Modifier,
    currentValue: Int,
    maxValue: Int,
    strokeWidth: Float = 200f,
    primaryColor: Color = Color.White,
    secondaryColor: Color = Color.Gray
) {
    // The value starts at 1f until the first draw writes the measured width. It is remembered so
    // it survives recompositions.
    val canvasWidth = remember { mutableFloatStateOf(1f) }
    // For example, currentValue 30 and maxValue 120 on a 300px canvas gives a width of 300 * 0.25
    // = 75px. Only the 0/0 case is forced to 0f.
    val targetWidth = if (maxValue == 0 && currentValue == 0)
        0f;
    else canvasWidth.floatValue * (currentValue.toFloat() / maxValue)
    // animateFloatAsState 得到类型 State<Float>,将它 委托 给 一个变量 currentWidth
    val currentWidth by animateFloatAsState(
        targetValue = targetWidth,
        label = ""
    )

    // The caller's modifier comes first, then a fixed 100dp by 10dp size. The pixel size therefore
    // depends on screen density.
    Canvas(
        modifier = modifier
            .width(100.dp)
            .height(10.dp)
    ) {
        val canvasHeight = this.size.height
        // Writing the measured width into state read above makes targetWidth recompute in pixels
        // on the next composition.
        canvasWidth.floatValue = size.width
        // 画背景
        drawRoundRect(
            color = secondaryColor,
            size = Size(this.size.width,canvasHeight),
            cornerRadius = CornerRadius(30f,30f)
        )
        // 画主要部分 当任务完成就是全图
        drawRoundRect(
            color = primaryColor,
            size = Size(currentWidth,canvasHeight),
            cornerRadius = CornerRadius(30f,30f)
        )
    }
}

/**
 * 展示的是一个两端为半圆的进度条
 */
@Composable
fun CustomProgressRect(
    modifier: Modifier = Modifier,
    currentValue: Int,
    maxValue: Int,
    primaryColor: Color = Color.White,
    secondaryColor: Color = Color.Gray
) {
    val canvasWidth = remember { mutableFloatStateOf(1f) }
    val targetWidth = if (maxValue == 0 && currentValue == 0)
        0f;
    else canvasWidth.floatValue * (currentValue.toFloat() / maxValue)
    // animateFloatAsState 得到类型 State<Float>,将它 委托 给 一个变量 currentWidth
    val currentWidth by animateFloatAsState(
        targetValue = targetWidth,
        label = ""
    )

    // This sets the same 100dp by 10dp box as the width and height calls in CustomProgress.
    Canvas(
        modifier = modifier
            .size(100.dp, 10.dp)
    ) {
        val canvasHeight = this.size.height
        // This is the same measure-then-recompose step as in CustomProgress, so targetWidth uses
        // real pixels after the first draw.
        canvasWidth.floatValue = size.width
        // Half the height makes each end a semicircle. For example, a 30px-tall bar gets a 15px
        // radius, unlike the fixed 30px radius in CustomProgress.
        val cornerRadius = canvasHeight / 2;
        // 画背景
        drawRoundRect(
            color = secondaryColor,
            size = Size(this.size.width,canvasHeight),
            cornerRadius = CornerRadius(cornerRadius)
        )
        // 画主要部分 当任务完成就是全图
        drawRoundRect(
            color = primaryColor,
            size = Size(currentWidth,canvasHeight),
            cornerRadius = CornerRadius(cornerRadius)
        )
    }
}
