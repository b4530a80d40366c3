/*
 * Binds the login screen to a LoginViewModel in both directions. Five LiveData fields
 * (showPassword, userEmail, isAdUser, domain, password) drive the edit texts, the hints, the eye
 * icon and whether the domain field and footer links are shown. Text watchers write typed username
 * and password back into the model. Clicks and the account-type radio group go through numbered
 * listener objects into onClick and _internalCallbackOnCheckedChanged, which forward them to the
 * model. Each LiveData change sets its dirty bit through onFieldChange. executeBindings then reads
 * only the fields whose own bit, or the view-model or full-refresh bit, is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.DomainDTO;
import com.obnenix.myplant.ui.custom.FontIcons;
import com.obnenix.myplant.ui.module.login.LoginViewModel;
import app.binding.ImageBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import callback.CheckedChangeHandler;
import callback.ActionClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import base.BaseViewModel;

/**
 * Listener ids route clicks back into onClick. Dirty bits are 0x1 showPassword, 0x2 userEmail,
 * 0x4 isAdUser, 0x8 domain, 0x10 password, 0x20 viewModel and 0x40 full refresh. Bits from 0x80 up
 * record branch choices.
 */
public class LoginBindingImpl extends AbstractLoginBinding implements ActionClickListener.ClickHandler, CheckedChangeHandler.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These six views get slots 11 to 16 so mapBindings can find them, even though this class
        // binds nothing to them.
        sViewsWithIds.put(R.id.iv_logo, 11);
        sViewsWithIds.put(R.id.rb_ad_user, 12);
        sViewsWithIds.put(R.id.rb_other, 13);
        sViewsWithIds.put(R.id.cl_password, 14);
        sViewsWithIds.put(R.id.fi_lock, 15);
        sViewsWithIds.put(R.id.tv_footer, 16);
    }

    // listeners
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Each listener carries an id that onClick or _internalCallbackOnCheckedChanged switches on: 1
     * logo, 2 account-type group, 3 domain, 4 eye, 5 forgot password, 6 register, 7 login, 8
     * create account.
     */
    public final android.widget.RadioGroup.OnCheckedChangeListener mCallback2;
    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    public InverseBindingListener
            passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the password field and copies the text into
        // viewModel.password; with no model, or a null password LiveData, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEditText);
            // viewModel
            LoginViewModel viewModel = LoginBindingImpl.this.viewModel;
            // viewModel.password
            MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                if (viewModelPassword != null) {
                    // The write marks dirty bit 0x10, and the next pass calls
                    // TextViewBindingAdapter.setText with the same string, which leaves the view
                    // alone when the text has not changed, so the round trip does not loop.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener
            usernameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same two-way path as the password watcher, for the username field and
        // viewModel.userEmail, whose bit is 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.userEmail.get()
            //         is viewModel.userEmail.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameEditText);
            // viewModel.userEmail
            MutableLiveData<java.lang.String> viewModelUserEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = LoginBindingImpl.this.viewModel;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserEmail = viewModel.userEmail;

                if (viewModelUserEmail != null) {
                    viewModelUserEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0, bound views at 1 to 10, and the six id-only views at 11 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 gives one LiveData registration slot for each of the five observed
        // model fields, ids 0 to 4.
        super(bindingComponent, root, 5
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (ConstraintLayout) bindings[14]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[4]
            , (FontIcons) bindings[15]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (ImageView) bindings[1]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            , (RadioGroup) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        // Clearing the tags that mapBindings used to locate each view returns them to normal use.
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.passwordEditText.setTag(null);
        this.usernameEditText.setTag(null);
        this.eyeIcon.setTag(null);
        this.logoImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.accountTypeGroup.setTag(null);
        this.domainTextView.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.createAccountText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ActionClickListener(this, 1);
        // Listeners are built before invalidateAll, so they exist when the first full-refresh pass
        // attaches them.
        mCallback4 = new ActionClickListener(this, 4);
        mCallback2 = new CheckedChangeHandler(this, 2);
        mCallback6 = new ActionClickListener(this, 6);
        mCallback5 = new ActionClickListener(this, 5);
        mCallback7 = new ActionClickListener(this, 7);
        mCallback3 = new ActionClickListener(this, 3);
        mCallback8 = new ActionClickListener(this, 8);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set; because 0x40 is in every field mask, one pass
                // still reads every field and also attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 is in each field mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new model re-reads
            // all five fields and moves each LiveData registration to the new model's objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused, and the variable is not stored.
        if (com.obnenix.myplant.BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration slots in executeBindings; an
        // unknown id returns false before any bit is touched.
        long changedFlag;
        switch (localFieldId) {
            case 0 :
                // viewModel.showPassword
                changedFlag = 0x1L;
                break;
            case 1 :
                // viewModel.userEmail
                changedFlag = 0x2L;
                break;
            case 2 :
                // viewModel.isAdUser
                changedFlag = 0x4L;
                break;
            case 3 :
                // viewModel.domain
                changedFlag = 0x8L;
                break;
            case 4 :
                // viewModel.password
                changedFlag = 0x10L;
                break;
            default :
                return false;
        }
        // Only fieldId 0 marks the bit; other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= changedFlag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change during the pass sets fresh bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelShowPasswordGet;
        Drawable eyeIconBackground;
        java.lang.String viewModelUserEmailGet;
        int domainTextViewVisibility;
        java.lang.String passwordHint;
        java.lang.String usernameHint;
        int footerLinksVisibility;
        java.lang.String viewModelDomainString;
        java.lang.String viewModelPasswordGet;

        // 0x7f is every field, view-model and full-refresh bit; if none is set, there is nothing
        // to recompute.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is showPassword, view model or full refresh; the other field masks below follow
            // the same pattern with their own bit.
            long showPasswordFlags = dirtyFlags & 0x61L;
            if (showPasswordFlags != 0) {
                LiveData<java.lang.Boolean> viewModelShowPassword = null;
                if (viewModel != null) {
                    // read viewModel.showPassword
                    viewModelShowPassword = viewModel.showPassword;
                }
                // Points slot 0 at the current LiveData, so its later changes reach onFieldChange
                // with id 0.
                updateLiveDataRegistration(0, viewModelShowPassword);
                viewModelShowPasswordGet = viewModelShowPassword != null ? viewModelShowPassword.getValue() : null;
                // safeUnbox turns a null value into false, so a missing model or value shows the
                // hidden-password state.
                boolean showPassword = safeUnbox(viewModelShowPasswordGet);
                if (showPasswordFlags != 0) {
                    dirtyFlags |= showPassword ? 0x4000L : 0x2000L;
                }
                // The red eye drawable marks the shown-password state; the plain one is used
                // otherwise.
                eyeIconBackground = AppCompatResources.getDrawable(eyeIcon.getContext(),
                        showPassword ? R.drawable.ic_eye_red : R.drawable.ic_eye);
            } else {
                viewModelShowPasswordGet = null;
                eyeIconBackground = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData viewModelUserEmail = null;
                if (viewModel != null) {
                    // read viewModel.userEmail
                    viewModelUserEmail = viewModel.userEmail;
                }
                updateLiveDataRegistration(1, viewModelUserEmail);
                viewModelUserEmailGet = viewModelUserEmail != null ? (java.lang.String) viewModelUserEmail.getValue() : null;
            } else {
                viewModelUserEmailGet = null;
            }
            long isAdUserFlags = dirtyFlags & 0x64L;
            if (isAdUserFlags != 0) {
                LiveData<java.lang.Boolean> viewModelIsAdUser = null;
                if (viewModel != null) {
                    // read viewModel.isAdUser
                    viewModelIsAdUser = viewModel.isAdUser;
                }
                updateLiveDataRegistration(2, viewModelIsAdUser);
                // Example: a null isAdUser gives false, so the domain field is GONE, the footer
                // links are VISIBLE, and the hints use R.string.password and R.string.user_name.
                boolean isAdUser = safeUnbox(viewModelIsAdUser != null ? viewModelIsAdUser.getValue() : null);
                if (isAdUserFlags != 0) {
                    if (isAdUser) {
                        dirtyFlags |= 0x100L | 0x400L | 0x1000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x200L | 0x800L | 0x8000L;
                    }
                }
                domainTextViewVisibility = isAdUser ? View.VISIBLE : View.GONE;
                // Both hints are resolved through the edit texts' own resources, switching to the
                // Windows wording for domain accounts.
                passwordHint = passwordEditText.getResources().getString(isAdUser ? R.string.windows_password : R.string.password);
                usernameHint = usernameEditText.getResources().getString(isAdUser ? R.string.windows_user_name : R.string.user_name);
                footerLinksVisibility = isAdUser ? View.GONE : View.VISIBLE;
            } else {
                usernameHint = null;
                passwordHint = null;
                domainTextViewVisibility = 0;
                footerLinksVisibility = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelDomain = null;
                if (viewModel != null) {
                    // read viewModel.domain
                    viewModelDomain = viewModel.domain;
                }
                updateLiveDataRegistration(3, viewModelDomain);
                // The domain LiveData is read raw and cast to DomainDTO; its toString becomes the
                // text shown in the domain field.
                DomainDTO viewModelDomainGet = viewModelDomain != null ? (DomainDTO) viewModelDomain.getValue() : null;
                viewModelDomainString = viewModelDomainGet != null ? viewModelDomainGet.toString() : null;
            } else {
                viewModelDomainString = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateLiveDataRegistration(4, viewModelPassword);
                viewModelPasswordGet = viewModelPassword != null ? (java.lang.String) viewModelPassword.getValue() : null;
            } else {
                viewModelPasswordGet = null;
            }
        } else {
            // None of these defaults is ever applied, because each view update below uses the same
            // mask that would have computed its value.
            viewModelPasswordGet = null;
            viewModelDomainString = null;
            viewModelShowPasswordGet = null;
            eyeIconBackground = null;
            viewModelUserEmailGet = null;
            footerLinksVisibility = 0;
            usernameHint = null;
            passwordHint = null;
            domainTextViewVisibility = 0;
        }
        // Only a full refresh (re)attaches listeners and the two HTML link texts; a new model
        // alone does not, because the listeners read the model field at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.loginButton.setOnClickListener(mCallback7);
            this.registerButton.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.usernameEditText, null, null, null, usernameEditTextandroidTextAttrChanged);
            this.eyeIcon.setOnClickListener(mCallback4);
            this.logoImage.setOnClickListener(mCallback1);
            this.accountTypeGroup.setOnCheckedChangeListener(mCallback2);
            this.domainTextView.setOnClickListener(mCallback3);
            this.forgotPasswordText.setOnClickListener(mCallback5);
            TextView forgotPasswordView = this.forgotPasswordText;
            java.lang.String forgottenPasswordHtml = forgotPasswordView.getResources().getString(R.string.forgotten_password);
            int sdkInt = Build.VERSION.SDK_INT;
            // API 24 and above use the flags overload with 0; older versions fall back to the
            // one-argument fromHtml.
            TextViewBindingAdapter.setText(forgotPasswordView, sdkInt >= 24 ? Html.fromHtml(forgottenPasswordHtml, 0) : Html.fromHtml(forgottenPasswordHtml));
            this.createAccountText.setOnClickListener(mCallback8);
            TextView createAccountView = this.createAccountText;
            java.lang.String createAccountHtml = createAccountView.getResources().getString(R.string.dont_have_an_account_click_here);
            TextViewBindingAdapter.setText(createAccountView, sdkInt >= 24 ? Html.fromHtml(createAccountHtml, 0) : Html.fromHtml(createAccountHtml));
        }
        // Hints and the visibility of the domain field and footer links all come from isAdUser, so
        // they share mask 0x64.
        if ((dirtyFlags & 0x64L) != 0) {
            this.passwordEditText.setHint(passwordHint);
            this.usernameEditText.setHint(usernameHint);
            this.domainTextView.setVisibility(domainTextViewVisibility);
            this.forgotPasswordText.setVisibility(footerLinksVisibility);
            this.createAccountText.setVisibility(footerLinksVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The password field's visibility state and the eye drawable both follow showPassword
            // and are applied together.
            ImageBindingAdapter.setPasswordVisibility(this.passwordEditText, viewModelShowPasswordGet);
            this.eyeIcon.setBackground(eyeIconBackground);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.usernameEditText, viewModelUserEmailGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.domainTextView, viewModelDomainString);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids 3 to 8 all go to onViewClicked with the clicked view, so the model must tell them
        // apart by that view; id 2 belongs to the radio group and lands in default here.
        LoginViewModel loginViewModel;
        switch (sourceId) {
            case 1: {
                // The logo click needs only the BaseViewModel type to call onIconClick.
                BaseViewModel baseViewModel = viewModel;
                if (baseViewModel != null) {
                    baseViewModel.onIconClick();
                }
                return;
            }
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                loginViewModel = viewModel;
                if (loginViewModel != null) {
                    loginViewModel.onViewClicked(callbackArg_0);
                }
                return;
            default:
                return;
        }
    }

    // The account-type group (id 2): the checked button decides whether this is a domain account.
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, RadioGroup callbackArg_0, int callbackArg_1) {
        // sourceId is not checked, because mCallback2 is the only checked-change listener created;
        // callbackArg_1 is the checked button's id, and RadioGroup passes -1 when the selection is
        // cleared.
        LoginViewModel loginViewModel = viewModel;
        if (loginViewModel != null) {
            loginViewModel.onAccountTypeChanged(callbackArg_1);
        }
    }
}
