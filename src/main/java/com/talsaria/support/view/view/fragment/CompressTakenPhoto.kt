/*
 * Suspends on Compressor to get a JPEG copy of the camera photo at quality 50. It stores
 * convertIntoBase64's result for the copy in imageBase64 and then shows the copy in place of the
 * upload controls.
 */
package com.talsaria.support.view.view.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import java.io.File

internal suspend fun AddExpenseFragment.compressAndShowTakenPhoto(file: File) {
    val compressedImageFile = Compressor.compress(
        context = requireContext(),
        imageFile = file
    ){
        // Quality runs from 0 to 100, and lower values give smaller files.
        quality(50)                                                    // combine with compressor constraint
        format(Bitmap.CompressFormat.JPEG)
    }

    imageBase64 = convertIntoBase64(Uri.fromFile(compressedImageFile))
    addExpenseBinding.apply {
        pbUploadingImage.visibility = View.GONE
        btnUploadAddNewExpense.visibility = View.GONE
        imgExpense.setImageURI(Uri.fromFile(compressedImageFile))
    }
}
