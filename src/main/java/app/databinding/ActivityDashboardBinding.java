/*
 * Declares the dashboard screen's binding as an abstract base that holds the layout's views as
 * public final fields plus the current DashboardViewModel, leaving setViewModel to a subclass. The
 * constructor only stores what it is given. It assigns each kept view to two fields, one in each
 * naming set, so both fields refer to one object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.obnenix.myplant.ui.custom.CircleImageView;
import com.obnenix.myplant.ui.custom.FontIcons;
import com.obnenix.myplant.ui.module.dashboard.DashboardViewModel;

/**
 * The view fields are final and so fixed at construction; only viewModel can change afterward.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  public final ConstraintLayout layoutA;
  public final ConstraintLayout layoutB;
  public final ConstraintLayout layoutC;
  public final DrawerLayout drawerLayout;
  public final Guideline guideline;
  public final ImageView menuIcon;
  public final ImageView notificationIcon;
  public final ImageView avatarImage;
  public final RelativeLayout emptyLayout;
  public final RecyclerView drawerList;
  public final RecyclerView plantList;
  public final TextView userNameText;
  public final TextView userEmailText;
  public final TextView notificationCountText;
  public final TextView plantNameText;
  public final TextView versionText;
  public final TextView logoutText;
  public final ViewPager viewPager;
  public DashboardViewModel viewModel;
  // the same views under the names DashboardBinding and the dashboard observers use
  public final ConstraintLayout clShiftMedia;
  public final ConstraintLayout clPhotoCards;
  public final ConstraintLayout clAnnouncements;
  public final ImageView rlMultiplePlants;
  public final ImageView fiBell;
  public final ImageView fiMenu;
  public final RelativeLayout llBottom;
  public final RecyclerView rvMenu;
  public final RecyclerView rvMenuList;
  public final TextView tvAccessibleForShift;
  public final TextView tvEmployeeId;
  public final TextView tvLogout;
  public final TextView tvName;
  public final TextView tvPlantName;
  public final TextView tvVersion;
  public final ViewPager vpShifts;

  /**
   * localFieldCount goes to ViewDataBinding as the number of observer slots. The views are kept
   * purely by argument position, so passing them in a different order silently mislabels every
   * field.
   */
  public ActivityDashboardBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout layoutA, ConstraintLayout layoutB, ConstraintLayout layoutC, DrawerLayout drawerLayout, FontIcons userIcon, Guideline guideline, ImageView logo, ImageView menuIcon, ImageView notificationIcon, ImageView avatarImage, CircleImageView circleImage, NavigationView navigationView, RelativeLayout emptyLayout, RecyclerView drawerList, RecyclerView plantList, TextView userNameText, TextView userEmailText, TextView notificationCountText, TextView plantNameText, TextView versionText, TextView logoutText, ViewPager viewPager) {
    super(bindingComponent, view, localFieldCount);
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.drawerLayout = drawerLayout;
    this.guideline = guideline;
    this.menuIcon = menuIcon;
    this.notificationIcon = notificationIcon;
    this.avatarImage = avatarImage;
    this.emptyLayout = emptyLayout;
    this.drawerList = drawerList;
    this.plantList = plantList;
    this.userNameText = userNameText;
    this.userEmailText = userEmailText;
    this.notificationCountText = notificationCountText;
    this.plantNameText = plantNameText;
    this.versionText = versionText;
    this.logoutText = logoutText;
    this.viewPager = viewPager;
    // The alias pairing follows argument position, not meaning. For example, tvLogout is the view
    // passed as notificationCountText and tvVersion the one passed as logoutText, so a change
    // through either name lands on the same view.
    this.clShiftMedia = layoutA;
    this.clPhotoCards = layoutB;
    this.clAnnouncements = layoutC;
    this.rlMultiplePlants = menuIcon;
    this.fiBell = notificationIcon;
    this.fiMenu = avatarImage;
    this.llBottom = emptyLayout;
    this.rvMenu = drawerList;
    this.rvMenuList = plantList;
    this.tvAccessibleForShift = userNameText;
    this.tvEmployeeId = userEmailText;
    this.tvLogout = notificationCountText;
    this.tvName = plantNameText;
    this.tvPlantName = versionText;
    this.tvVersion = logoutText;
    this.vpShifts = viewPager;
  }

  /**
   * Abstract here; viewModel stays null unless a subclass assigns it.
   */
  public abstract void setViewModel(DashboardViewModel viewModel);
}
