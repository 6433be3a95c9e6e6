/*
 * Connects the add-expense layout to typed, final fields so callers reach its forty views without
 * their own findViewById calls. Both inflate overloads end in bind: the one-argument form
 * delegates with no parent, and the three-argument form inflates the layout, optionally appends it
 * to the parent and passes the new root on. bind looks each id up below the root in field order.
 * It builds the object only when all forty are found, and otherwise throws with the resource name
 * of the first absent id. The object holds no state beyond those references, which never change
 * after construction.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

/**
 * Binding for R.layout.fragment_add_expense: the ScrollView root plus the forty views that
 * AddExpenseFragment, CompressSelectedImage.kt and CompressTakenPhoto.kt read. Every field is
 * non-null once bind returns.
 */
public final class FragmentAddExpenseBinding implements ViewBinding {
  /**
   * Held with its concrete type and handed out only through getRoot; bind stores the very object
   * it was given, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and set once by the constructor, so one binding always points
   * into one view tree; every inflate call builds a new tree and returns a new binding for it.
   */
  @NonNull
  public final AppCompatButton btnCancleExpense;

  @NonNull
  public final AppCompatButton btnSubmitAddExpense;

  @NonNull
  public final AppCompatButton btnUploadAddNewExpense;

  @NonNull
  public final CardView cvUploadImg;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etExpenseDescription;

  @NonNull
  public final EditText etHotelName;

  @NonNull
  public final ImageView imgExpense;

  @NonNull
  public final ImageView imgExpenseClose;

  @NonNull
  public final LinearLayout llExpenseTypeForFood;

  @NonNull
  public final LinearLayout llExpenseTypeForOther;

  @NonNull
  public final LinearLayout llHotelName;

  @NonNull
  public final LinearLayout llJobDate;

  @NonNull
  public final LinearLayout llJobIdSpinner;

  @NonNull
  public final LinearLayout llStayDate;

  @NonNull
  public final LinearLayout llTravelType;

  @NonNull
  public final ProgressBar pbUploadingImage;

  /**
   * The group and its two buttons are bound independently by their own ids, so code can read the
   * group's checked state or each button directly; all three references point into the same tree.
   */
  @NonNull
  public final RadioGroup radioExpenseGroup;

  @NonNull
  public final RadioButton radioJobExpense;

  @NonNull
  public final RadioButton radioRegularExpense;

  @NonNull
  public final RelativeLayout rlJobId;

  @NonNull
  public final Spinner spinnerExpenseCategory;

  @NonNull
  public final Spinner spinnerExpenseTypeFood;

  @NonNull
  public final Spinner spinnerExpenseTypeOther;

  @NonNull
  public final Spinner spinnerJobId;

  @NonNull
  public final Spinner spinnerTravelType;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorNoJobs;

  @NonNull
  public final TextView tvErrorSelectAmount;

  @NonNull
  public final TextView tvErrorSelectExpenseCategory;

  @NonNull
  public final TextView tvErrorSelectExpenseFood;

  @NonNull
  public final TextView tvErrorSelectExpenseOther;

  @NonNull
  public final TextView tvErrorSelectHotelName;

  @NonNull
  public final TextView tvErrorSelectJobId;

  @NonNull
  public final TextView tvErrorSelectStayDate;

  @NonNull
  public final TextView tvErrorSelectTravelType;

  @NonNull
  public final TextView tvErrorUploadImage;

  @NonNull
  public final TextView tvJobDate;

  @NonNull
  public final TextView tvStayDate;

  @NonNull
  public final TextView tvTransactionDate;

  /**
   * Many arguments share a type (fourteen TextViews, seven LinearLayouts, five Spinners). A reorder
   * here or at the call in bind would compile but attach views to the wrong fields.
   */
  private FragmentAddExpenseBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnCancleExpense, @NonNull AppCompatButton btnSubmitAddExpense,
      @NonNull AppCompatButton btnUploadAddNewExpense, @NonNull CardView cvUploadImg,
      @NonNull EditText etAmount, @NonNull EditText etExpenseDescription,
      @NonNull EditText etHotelName, @NonNull ImageView imgExpense,
      @NonNull ImageView imgExpenseClose, @NonNull LinearLayout llExpenseTypeForFood,
      @NonNull LinearLayout llExpenseTypeForOther, @NonNull LinearLayout llHotelName,
      @NonNull LinearLayout llJobDate, @NonNull LinearLayout llJobIdSpinner,
      @NonNull LinearLayout llStayDate, @NonNull LinearLayout llTravelType,
      @NonNull ProgressBar pbUploadingImage, @NonNull RadioGroup radioExpenseGroup,
      @NonNull RadioButton radioJobExpense, @NonNull RadioButton radioRegularExpense,
      @NonNull RelativeLayout rlJobId, @NonNull Spinner spinnerExpenseCategory,
      @NonNull Spinner spinnerExpenseTypeFood, @NonNull Spinner spinnerExpenseTypeOther,
      @NonNull Spinner spinnerJobId, @NonNull Spinner spinnerTravelType,
      @NonNull TextView tvErrorDescription, @NonNull TextView tvErrorNoJobs,
      @NonNull TextView tvErrorSelectAmount, @NonNull TextView tvErrorSelectExpenseCategory,
      @NonNull TextView tvErrorSelectExpenseFood, @NonNull TextView tvErrorSelectExpenseOther,
      @NonNull TextView tvErrorSelectHotelName, @NonNull TextView tvErrorSelectJobId,
      @NonNull TextView tvErrorSelectStayDate, @NonNull TextView tvErrorSelectTravelType,
      @NonNull TextView tvErrorUploadImage, @NonNull TextView tvJobDate,
      @NonNull TextView tvStayDate, @NonNull TextView tvTransactionDate) {
    // Plain assignments with no null checks: the @NonNull guarantee on every field rests entirely
    // on bind having tested each lookup before calling.
    this.rootView = rootView;
    this.btnCancleExpense = btnCancleExpense;
    this.btnSubmitAddExpense = btnSubmitAddExpense;
    this.btnUploadAddNewExpense = btnUploadAddNewExpense;
    this.cvUploadImg = cvUploadImg;
    this.etAmount = etAmount;
    this.etExpenseDescription = etExpenseDescription;
    this.etHotelName = etHotelName;
    this.imgExpense = imgExpense;
    this.imgExpenseClose = imgExpenseClose;
    this.llExpenseTypeForFood = llExpenseTypeForFood;
    this.llExpenseTypeForOther = llExpenseTypeForOther;
    this.llHotelName = llHotelName;
    this.llJobDate = llJobDate;
    this.llJobIdSpinner = llJobIdSpinner;
    this.llStayDate = llStayDate;
    this.llTravelType = llTravelType;
    this.pbUploadingImage = pbUploadingImage;
    this.radioExpenseGroup = radioExpenseGroup;
    this.radioJobExpense = radioJobExpense;
    this.radioRegularExpense = radioRegularExpense;
    this.rlJobId = rlJobId;
    this.spinnerExpenseCategory = spinnerExpenseCategory;
    this.spinnerExpenseTypeFood = spinnerExpenseTypeFood;
    this.spinnerExpenseTypeOther = spinnerExpenseTypeOther;
    this.spinnerJobId = spinnerJobId;
    this.spinnerTravelType = spinnerTravelType;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorNoJobs = tvErrorNoJobs;
    this.tvErrorSelectAmount = tvErrorSelectAmount;
    this.tvErrorSelectExpenseCategory = tvErrorSelectExpenseCategory;
    this.tvErrorSelectExpenseFood = tvErrorSelectExpenseFood;
    this.tvErrorSelectExpenseOther = tvErrorSelectExpenseOther;
    this.tvErrorSelectHotelName = tvErrorSelectHotelName;
    this.tvErrorSelectJobId = tvErrorSelectJobId;
    this.tvErrorSelectStayDate = tvErrorSelectStayDate;
    this.tvErrorSelectTravelType = tvErrorSelectTravelType;
    this.tvErrorUploadImage = tvErrorUploadImage;
    this.tvJobDate = tvJobDate;
    this.tvStayDate = tvStayDate;
    this.tvTransactionDate = tvTransactionDate;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so code needing ScrollView
   * methods on the root needs no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored reference on every call, the same object that was passed to bind.
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the layout_
   * attributes on the XML root are dropped; the three-argument form avoids that when a container
   * is at hand.
   */
  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout params. Attaching is done below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_expense, parent, false);
    // Only this flag is checked; a non-null parent with false has served solely as the source of
    // layout params, and root is returned detached for the caller to add.
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing the exception is thrown with root
      // already added to parent and no binding returned.
      parent.addView(root);
    }
    // bind only searches below root, so it gives the same result whether or not root was just
    // attached.
    return bind(root);
  }

  /**
   * Creates no views and only looks up ones already in rootView's tree, so it also serves a root
   * inflated elsewhere from this layout; two calls on one root yield two bindings sharing the same
   * forty views.
   */
  @NonNull
  public static FragmentAddExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent view. id then holds that view's id
    // for the error message.
    missingId: {
      // ViewBindings.findChildViewById walks the children of rootView and searches each child's
      // subtree, so a view at any depth is found but rootView itself never matches an id.
      id = R.id.btn_cancle_expense;
      // The generic result is cast to the declared type at this assignment, so a view that has
      // this id but another class throws ClassCastException here instead of reaching the break.
      AppCompatButton btnCancleExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnCancleExpense == null) {
        break missingId;
      }

      id = R.id.btn_submit_add_expense;
      AppCompatButton btnSubmitAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAddExpense == null) {
        break missingId;
      }

      id = R.id.btn_upload_add_new_expense;
      AppCompatButton btnUploadAddNewExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAddNewExpense == null) {
        break missingId;
      }

      // The cast at the assignment accepts any subclass of CardView, so the layout may use a
      // subclass here without changing this code.
      id = R.id.cv_upload_img;
      CardView cvUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (cvUploadImg == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_expense_description;
      EditText etExpenseDescription = ViewBindings.findChildViewById(rootView, id);
      if (etExpenseDescription == null) {
        break missingId;
      }

      id = R.id.et_hotel_name;
      EditText etHotelName = ViewBindings.findChildViewById(rootView, id);
      if (etHotelName == null) {
        break missingId;
      }

      id = R.id.img_expense;
      ImageView imgExpense = ViewBindings.findChildViewById(rootView, id);
      if (imgExpense == null) {
        break missingId;
      }

      id = R.id.imgExpenseClose;
      ImageView imgExpenseClose = ViewBindings.findChildViewById(rootView, id);
      if (imgExpenseClose == null) {
        break missingId;
      }

      // The seven LinearLayouts, like the other same-type runs, differ only by id; a wrong id
      // constant on one of these lines would bind a real view of the right type to the wrong field
      // with no error.
      id = R.id.llExpenseTypeForFood;
      LinearLayout llExpenseTypeForFood = ViewBindings.findChildViewById(rootView, id);
      if (llExpenseTypeForFood == null) {
        break missingId;
      }

      id = R.id.llExpenseTypeForOther;
      LinearLayout llExpenseTypeForOther = ViewBindings.findChildViewById(rootView, id);
      if (llExpenseTypeForOther == null) {
        break missingId;
      }

      id = R.id.llHotelName;
      LinearLayout llHotelName = ViewBindings.findChildViewById(rootView, id);
      if (llHotelName == null) {
        break missingId;
      }

      id = R.id.llJobDate;
      LinearLayout llJobDate = ViewBindings.findChildViewById(rootView, id);
      if (llJobDate == null) {
        break missingId;
      }

      id = R.id.llJobIdSpinner;
      LinearLayout llJobIdSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llJobIdSpinner == null) {
        break missingId;
      }

      id = R.id.llStayDate;
      LinearLayout llStayDate = ViewBindings.findChildViewById(rootView, id);
      if (llStayDate == null) {
        break missingId;
      }

      id = R.id.llTravelType;
      LinearLayout llTravelType = ViewBindings.findChildViewById(rootView, id);
      if (llTravelType == null) {
        break missingId;
      }

      id = R.id.pbUploadingImage;
      ProgressBar pbUploadingImage = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadingImage == null) {
        break missingId;
      }

      id = R.id.radio_expense_group;
      RadioGroup radioExpenseGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioExpenseGroup == null) {
        break missingId;
      }

      id = R.id.radioJobExpense;
      RadioButton radioJobExpense = ViewBindings.findChildViewById(rootView, id);
      if (radioJobExpense == null) {
        break missingId;
      }

      id = R.id.radioRegularExpense;
      RadioButton radioRegularExpense = ViewBindings.findChildViewById(rootView, id);
      if (radioRegularExpense == null) {
        break missingId;
      }

      id = R.id.rlJobId;
      RelativeLayout rlJobId = ViewBindings.findChildViewById(rootView, id);
      if (rlJobId == null) {
        break missingId;
      }

      // Each Spinner is only located here; this class sets no adapter or selection, so every
      // spinner starts as the layout defines it.
      id = R.id.spinnerExpenseCategory;
      Spinner spinnerExpenseCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExpenseCategory == null) {
        break missingId;
      }

      id = R.id.spinnerExpenseTypeFood;
      Spinner spinnerExpenseTypeFood = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExpenseTypeFood == null) {
        break missingId;
      }

      id = R.id.spinnerExpenseTypeOther;
      Spinner spinnerExpenseTypeOther = ViewBindings.findChildViewById(rootView, id);
      if (spinnerExpenseTypeOther == null) {
        break missingId;
      }

      id = R.id.spinnerJobId;
      Spinner spinnerJobId = ViewBindings.findChildViewById(rootView, id);
      if (spinnerJobId == null) {
        break missingId;
      }

      id = R.id.spinnerTravelType;
      Spinner spinnerTravelType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTravelType == null) {
        break missingId;
      }

      id = R.id.tvErrorDescription;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tvErrorNoJobs;
      TextView tvErrorNoJobs = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNoJobs == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectAmount;
      TextView tvErrorSelectAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectAmount == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectExpenseCategory;
      TextView tvErrorSelectExpenseCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectExpenseCategory == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectExpenseFood;
      TextView tvErrorSelectExpenseFood = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectExpenseFood == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectExpenseOther;
      TextView tvErrorSelectExpenseOther = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectExpenseOther == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectHotelName;
      TextView tvErrorSelectHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectHotelName == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectJobId;
      TextView tvErrorSelectJobId = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectJobId == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectStayDate;
      TextView tvErrorSelectStayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectStayDate == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectTravelType;
      TextView tvErrorSelectTravelType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectTravelType == null) {
        break missingId;
      }

      id = R.id.tvErrorUploadImage;
      TextView tvErrorUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorUploadImage == null) {
        break missingId;
      }

      // Check order only decides which id the error names: if tvJobDate and tvStayDate were both
      // absent, the break here leaves id on R.id.tvJobDate and tvStayDate is never looked up.
      id = R.id.tvJobDate;
      TextView tvJobDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDate == null) {
        break missingId;
      }

      id = R.id.tvStayDate;
      TextView tvStayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStayDate == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every one of the forty checks passed, which
      // is what makes each @NonNull field hold.
      id = R.id.tvTransactionDate;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new FragmentAddExpenseBinding((ScrollView) rootView, btnCancleExpense,
          btnSubmitAddExpense, btnUploadAddNewExpense, cvUploadImg, etAmount, etExpenseDescription,
          etHotelName, imgExpense, imgExpenseClose, llExpenseTypeForFood, llExpenseTypeForOther,
          llHotelName, llJobDate, llJobIdSpinner, llStayDate, llTravelType, pbUploadingImage,
          radioExpenseGroup, radioJobExpense, radioRegularExpense, rlJobId, spinnerExpenseCategory,
          spinnerExpenseTypeFood, spinnerExpenseTypeOther, spinnerJobId, spinnerTravelType,
          tvErrorDescription, tvErrorNoJobs, tvErrorSelectAmount, tvErrorSelectExpenseCategory,
          tvErrorSelectExpenseFood, tvErrorSelectExpenseOther, tvErrorSelectHotelName,
          tvErrorSelectJobId, tvErrorSelectStayDate, tvErrorSelectTravelType, tvErrorUploadImage,
          tvJobDate, tvStayDate, tvTransactionDate);
    }
    // Reached only through a break. For example, with et_amount absent the first four lookups
    // succeed, id still holds R.id.et_amount, and getResourceName turns it into the
    // package:id/et_amount form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported; once that view is added to the layout, another absent
    // view further down the list would fail the next run with its own id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
