package com.talsaria.support.view.view.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import java.io.File

/**
 * Compresses to JPEG at quality 50 before encoding, so the Base64 sent is smaller than the raw
 * photo.
 */
private suspend fun AddNewJobFragment.handleTakenPhoto(photo: File) {
    val compressedImageFile = Compressor.compress(requireContext(), photo) {
        quality(50)
        format(Bitmap.CompressFormat.JPEG)
    }
    val imageUri = Uri.fromFile(compressedImageFile)
    imageBase64 = convertIntoBase64(imageUri)
    // Fill the current image slot, then move on to the next one
    when {
        image1 -> {
            binding.pbUploadingImageOne.visibility = View.GONE
            binding.imgNewJob1.setImageURI(Uri.fromFile(compressedImageFile))
            // fileName, extension and sizevalue must already be set; a null in any of them throws
            // here.
            addImageInArrayList(imageBase64!!, fileName!!, extension!!, sizevalue!!, 0)
            image1 = false
            image2 = true
        }
        image2 -> {
            binding.pbUploadingImageTwo.visibility = View.GONE
            binding.imgNewJob2.setImageURI(Uri.fromFile(compressedImageFile))
            addImageInArrayList(imageBase64!!, fileName!!, extension!!, sizevalue!!, 1)
            image2 = false
            image3 = true
        }
        image3 -> {
            binding.pbUploadingImageThree.visibility = View.GONE
            binding.imgNewJob3.setImageURI(Uri.fromFile(compressedImageFile))
            addImageInArrayList(imageBase64!!, fileName!!, extension!!, sizevalue!!, 2)
            // With every flag now false, later photos match no branch and are dropped, so at most
            // three are kept.
            image3 = false
        }
    }
}

/**
 * Only updates imageBase64 and the first preview; it neither adds to the list nor advances the
 * slot flags.
 */
private suspend fun AddNewJobFragment.handleGalleryFirstImage(source: File) {
    val compressedImageFile = Compressor.compress(requireContext(), source) {
        quality(50)
        format(Bitmap.CompressFormat.JPEG)
    }
    val imageUri = Uri.fromFile(compressedImageFile)
    imageBase64 = convertIntoBase64(imageUri)
    binding.imgNewJob1.setImageURI(Uri.fromFile(compressedImageFile))
}

private suspend fun AddNewJobFragment.handleGallerySecondImage(source: File) {
    val compressedImageFile = Compressor.compress(requireContext(), source) {
        quality(50)
        format(Bitmap.CompressFormat.JPEG)
    }
    val imageUri = Uri.fromFile(compressedImageFile)
    imageBase64 = convertIntoBase64(imageUri)
    binding.imgNewJob2.setImageURI(Uri.fromFile(compressedImageFile))
}
