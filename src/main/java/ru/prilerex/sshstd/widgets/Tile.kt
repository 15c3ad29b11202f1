package ru.prilerex.sshstd.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

/** A tile of a PNG sheet; style[0] is the background colour */
open class Tile(context: Context, style: IntArray) : View(context) {

	@JvmField
	val drawable = Sheet()

	init { setBackgroundColor(style[0]) }

	fun setTileIcon(tile: Int) {
		drawable.tile = tile
		invalidate()
	}

	override fun onDraw(canvas: Canvas) = drawable.run {
		val b = bitmap ?: return@run
		val w = b.width / columns
		val h = b.height / rows
		val x = tile % columns * w
		val y = tile / columns * h
		canvas.drawBitmap(b, Rect(x, y, x + w, y + h), Rect(0, 0, width, height), null)
	}

	/** Columns x rows tiles of a PNG file, or none */
	class Sheet {
		var bitmap: Bitmap? = null
		var columns = 1
		var rows = 1
		var tile = 0

		fun setBitmap(path: String, columns: Int, rows: Int, tile: Int) {
			bitmap = BitmapFactory.decodeFile(path)
			this.columns = columns
			this.rows = rows
			this.tile = tile
		}
	}
}
