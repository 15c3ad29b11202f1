package ru.prilerex.sshstd.widgets

import android.content.Context
import android.graphics.RectF
import ru.prilerex.sshstd.objects.style_chart

/**
 * Базовый класс для всех элементов диаграммы
 * Используется для вывода различных диаграмм чисел на экран
 * Стиль: style_chart
 */
open class Chart @JvmOverloads constructor(context: Context, style: IntArray = style_chart) : Tile(context, style) {

	/**
	 * Declared non-null and starts as an empty array, so it needs no null checks before
	 * assignment.
	 */
	private var rects = arrayOf<RectF>()

	private var frame = 10

	private var radius = 0f

	private var angles = 0f

	var mode = 0

	/** Признак вывода текста */
	@JvmField
	var isShowText = false
}
