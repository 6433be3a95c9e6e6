/*
 * Sets up the main screen: a toolbar, a navigation drawer driven by the NavController hosted in
 * R.id.fragment, and a drawer header filled from SharedPreference with the user's name, email and
 * sign-in time. Tapping the header's profile image offers either a gallery pick or a camera
 * capture. Both results are shown in the profile ImageView through two activity-result launchers
 * registered in onCreate. For the camera path, getTmpFileUri supplies a content Uri for a cache
 * file, and that Uri is kept in a local variable so the capture callback can display the same
 * file. onSupportNavigateUp hands Up presses to the NavController together with the drawer.
 */
package com.talsaria.support.view.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.talsaria.support.BuildConfig
import com.talsaria.support.R
import com.talsaria.support.databinding.ActivityMainBinding
import com.talsaria.support.view.data.SharedPreference
import java.io.File
import java.text.SimpleDateFormat

class MainActivity : AppCompatActivity() {

    val TAG = "MainActivity"

    /**
     * Copied from SharedPreference in onCreate and shown unchanged in the header when the user is
     * signed in.
     */
    private var signedInTime = ""
    private var dateTime = ""

    private lateinit var navController: NavController
    private lateinit var mainActivityMainBinding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        mainActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainActivityMainBinding.root)

        setSupportActionBar(mainActivityMainBinding.toolbar)
        mainActivityMainBinding.toolbar.setBackgroundColor(resources.getColor(R.color.new_black))

        // R.id.fragment must be the navigation host in the inflated layout, because both
        // NavigationUI setups below depend on this controller.
        navController = Navigation.findNavController(this, R.id.fragment)

        val headerLayout = mainActivityMainBinding.navigationView.getHeaderView(0)
        val navTv = headerLayout.findViewById<TextView>(R.id.nav_tv)
        val tvName = headerLayout.findViewById<TextView>(R.id.tv_name)
        val tvEmail = headerLayout.findViewById<TextView>(R.id.tv_email)
        val tvTapHere = headerLayout.findViewById<TextView>(R.id.tv_tap_here)
        val linearLayoutSignIn = headerLayout.findViewById<LinearLayout>(R.id.ll_sign_in)
        val linearLayoutSignedInTime = headerLayout.findViewById<LinearLayout>(R.id.ll_sign_in_time)
        val timeTextView = headerLayout.findViewById<TextView>(R.id.tv_sign_in_time)

        tvName.text = SharedPreference(this@MainActivity).userName
        tvEmail.text = SharedPreference(this@MainActivity).email

        signedInTime = SharedPreference(this@MainActivity).signedInAtTime

        try {
            val currentTime: Long = System.currentTimeMillis()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            dateTime = sdf.format(currentTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The signed-in flag picks the header row: the sign-in prompt when the user is not signed
        // in, otherwise the sign-in time row with the stored time.
        if(!SharedPreference(this@MainActivity).isSignedIn) {
            linearLayoutSignIn.visibility = View.VISIBLE
        } else {
            linearLayoutSignIn.visibility = View.GONE
            linearLayoutSignedInTime.visibility = View.VISIBLE
            timeTextView.text = signedInTime
        }

        // The lookup is deferred until a picker result first arrives.
        val previewImage: ImageView by lazy {
            findViewById<ImageView>(R.id.img_profile)
        }

        // Holds the Uri handed to the camera, because the TakePicture callback reports only
        // success or failure, not where the image was written.
        var latestTmpUri: Uri? = null

        // Registered in onCreate because launchers must be registered before the activity reaches
        // STARTED, while launching them later from click handlers is allowed.
        val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                latestTmpUri?.let { uri ->
                    previewImage.setImageURI(uri)
                }
            }
        }

        val selectImageFromGalleryResult = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                previewImage.setImageURI(uri)
            }
        }

        tvTapHere.setOnClickListener {
            val i = Intent(this@MainActivity, CheckInActivity::class.java)
            // The current activity is finished before CheckInActivity starts, so pressing Back
            // from check-in does not return here.
            finish()
            startActivity(i)
        }

        val navigationView = mainActivityMainBinding.navigationView
        NavigationUI.setupWithNavController(navigationView, navController)

        // Passing the drawer layout makes the toolbar show a drawer toggle on top-level
        // destinations and an Up arrow elsewhere.
        NavigationUI.setupActionBarWithNavController(this@MainActivity, navController, mainActivityMainBinding.drawerLayout)

        navTv.setOnClickListener {

        }

        val imageUpload = headerLayout.findViewById<ImageView>(R.id.img_profile)
        imageUpload.setOnClickListener {

            val builder = AlertDialog.Builder(this@MainActivity)
            builder.setTitle("Select Action")
            val pictureDialogItems = arrayOf(
                "Select photo from Gallery",
                "Capture photo from Camera"
            )
            // Index 0 opens the gallery filtered to image MIME types. Index 1 waits until the
            // activity is started, records a fresh temp Uri and then launches the camera with it.
            builder.setItems(pictureDialogItems) { _, which ->
                when (which) {
                    0 -> selectImageFromGalleryResult.launch("image/*")
                    1 -> lifecycleScope.launchWhenStarted {
                        getTmpFileUri().let { uri ->
                            latestTmpUri = uri
                            takePicture.launch(uri)
                        }
                    }
                }
            }
            builder.show()
        }
    }

    /**
     * Returns the NavController's result, which opens the drawer at a top-level destination and
     * navigates up otherwise.
     */
    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, mainActivityMainBinding.drawerLayout)
    }

    private fun getTmpFileUri(): Uri {
        // createTempFile already creates an empty, uniquely named file in cacheDir, so
        // createNewFile here returns false. deleteOnExit marks the file for removal when the VM
        // exits.
        val tmpFile = File.createTempFile("tmp_image_file", ".png", cacheDir).apply {
            createNewFile()
            deleteOnExit()
        }

        // The camera app writes into the file through this content Uri, whose authority is the
        // application ID plus ".provider".
        return FileProvider.getUriForFile(applicationContext, "${BuildConfig.APPLICATION_ID}.provider", tmpFile)
    }
}
