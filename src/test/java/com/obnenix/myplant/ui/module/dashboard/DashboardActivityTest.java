/*
 * Runs the dashboard against the stub server, signing in through AccountTestSupport with accounts
 * the stub answers differently. These are a plain user, a domain user with several plants, a new
 * user who must change the password, and one with a policy still to accept. Most tests open the
 * screen with openRefreshed, which waits for eight menus. They then tap views or call the view
 * model and check started intents, stored preferences, database counts or the server's recorded
 * calls. waitFor also moves the main looper's clock, which the banner timer needs.
 */
package com.obnenix.myplant.ui.module.dashboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.AccountTestSupport;
import com.obnenix.myplant.data.model.DrawerItemDTO;
import com.obnenix.myplant.data.model.MenuDTO;
import com.obnenix.myplant.data.model.NotificationDTO;
import com.obnenix.myplant.ui.module.calendar.CalendarActivity;
import com.obnenix.myplant.ui.module.food.FoodActivity;
import com.obnenix.myplant.ui.module.group.GroupMenuActivity;
import com.obnenix.myplant.ui.module.login.LoginActivity;
import com.obnenix.myplant.ui.module.notice.NoticeActivity;
import com.obnenix.myplant.ui.module.notification.NotificationActivity;
import com.obnenix.myplant.ui.module.password.ChangePasswordActivity;
import com.obnenix.myplant.ui.module.picker.PickerActivity;
import com.obnenix.myplant.ui.module.policy.PolicyActivity;
import com.obnenix.myplant.ui.module.setting.SettingActivity;
import com.obnenix.myplant.ui.module.web.WebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.databinding.ActivityDashboardBinding;
import app.ui.adapter.BaseRowAdapter;
import app.ui.rows.MenuRowBinder;
import app.preferences.PreferenceStore;
import stub.PlantServer;

/**
 * A tall window lets the lists lay out enough rows for findViewHolderForAdapterPosition to find
 * the ones the tests tap, such as drawer row 5.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DashboardActivityTest {
    /**
     * Started once for the class; its recorded calls accumulate across tests, so counts are taken
     * before acting.
     */
    private static PlantServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        AccountTestSupport.startServer();
        server = AccountTestSupport.server;
    }

    private static DashboardActivity open() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /**
     * Eight menus is what the stub returns to the refresh, so reaching that count means the menus
     * have arrived.
     */
    private static DashboardActivity openRefreshed(String user, String password, boolean domain) throws IOException {
        AccountTestSupport.signIn(user, password, domain);
        DashboardActivity activity = open();
        AccountTestSupport.waitFor(() -> activity.getViewModel().menuAdapter.getItemCount() == 8);
        return activity;
    }

    /**
     * Counts recorded calls whose path ends with the given suffix, such as "menus".
     */
    private static long calls(String path) {
        return server.recorded("call").stream().filter(call -> call.get("path").getAsString().endsWith(path)).count();
    }

    /**
     * Peeks so the wait does not consume the intent, then pops it.
     */
    private static String startedScreen(Activity activity) {
        AccountTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The row must be laid out, or the holder lookup gives null.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // First start after sign-in: notifications older than 3 days go, the track call goes out
    // once, the network dialog shows and goes, and the refresh fills the header count, the menu
    // grid with its badges and the banner pager, which advances.
    @Test
    public void startRefreshesHeaderMenusBadgesAndBanners() throws Exception {
        AccountTestSupport.signIn("jdoe", "Plain#2024", false);
        // 5 × 86,400,000 ms = 432,000,000 ms, so the stored notification is five days old, past
        // the three-day cut.
        long fiveDaysAgo = System.currentTimeMillis() - 5 * 86_400_000L;
        // Inserted before the screen opens so its start-up cleanup has it to delete.
        AccountTestSupport.dao().insertNotifications(Collections.singletonList(new NotificationDTO("OLD", "Old", "", "", "T0", "1", "News", "", true, fiveDaysAgo)));
        long tracked = server.recorded("track").size();

        DashboardActivity activity = open();
        DashboardViewModel viewModel = activity.getViewModel();
        ActivityDashboardBinding binding = activity.binding;
        // Waits on all three results of the refresh: eight menus, three banners and the header's
        // shift count.
        AccountTestSupport.waitFor(() -> viewModel.menuAdapter.getItemCount() == 8 && viewModel.shiftMediaAdapter.getCount() == 3
                && "3".equals(binding.tvAccessibleForShift.getText().toString()));

        assertEquals("North Works", binding.tvPlantName.getText().toString());
        assertEquals("News", viewModel.menuAdapter.items.get(0).getText());
        assertEquals("2", ((TextView) row(binding.rvMenuList, 0).findViewById(R.id.tv_count)).getText().toString());
        assertEquals(View.VISIBLE, binding.rvMenuList.getVisibility());
        // Exactly one track call per start.
        assertEquals(tracked + 1, server.recorded("track").size());
        // The start clears fresh_launch, which AppStartTest shows set at launch.
        assertFalse(AccountTestSupport.prefs().getBoolean("fresh_launch"));
        // At least one dialog was shown, the network dialog, and none is still showing.
        assertFalse(ShadowDialog.getShownDialogs().isEmpty());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        // The pager moves to the second banner only as waitFor advances the looper clock for the
        // timer.
        AccountTestSupport.waitFor(() -> binding.vpShifts.getCurrentItem() == 1);
    }

    // After the config, in order: a forced password change (no back), a policy not accepted
    // (request 4), several plants and none chosen (plant picker, request 2).
    @Test
    public void configOpensPasswordPolicyOrPlantPicker() throws Exception {
        ShadowActivity.IntentForResult password = forcedScreen("newbie", "Start#2024", false);
        assertEquals(ChangePasswordActivity.class.getName(), password.intent.getComponent().getClassName());
        // With a default of true, this passes only if the screen set the extra to false.
        assertFalse(password.intent.getBooleanExtra("back_enabled", true));
        ShadowActivity.IntentForResult policy = forcedScreen("PLANTNET/mmuster", "Policy#2024", true);
        assertEquals(PolicyActivity.class.getName(), policy.intent.getComponent().getClassName());
        // Request codes: 4 for the policy, 2 for the plant picker.
        assertEquals(4, policy.requestCode);
        ShadowActivity.IntentForResult picker = forcedScreen("CORP/asmith", "Domain#2024", true);
        assertEquals(PickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(2, picker.requestCode);
    }

    private static ShadowActivity.IntentForResult forcedScreen(String user, String password, boolean domain) throws IOException {
        // Cleared first so a plant or state stored for the previous account does not carry into
        // the next.
        AccountTestSupport.prefs().clear();
        AccountTestSupport.signIn(user, password, domain);
        DashboardActivity activity = open();
        // Waits for the for-result record that the config's answer produces.
        AccountTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void offlineShowsNoInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, as seen by the app's connectivity check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DashboardActivity activity = open();
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    // Header: the plant row (several plants) opens the plant picker, the menu icon the drawer,
    // the notification icon the notifications, logout a confirmation.
    @Test
    public void headerClicks() throws Exception {
        PreferenceStore storage = AccountTestSupport.prefs();
        storage.put("plant_name", "North Works");
        DashboardActivity activity = openRefreshed("CORP/asmith", "Domain#2024", true);
        ActivityDashboardBinding binding = activity.binding;

        // This domain account has several plants, so the plant row opens the picker for request 2.
        binding.clPhotoCards.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(2, picker.requestCode);
        binding.fiMenu.performClick();
        AccountTestSupport.waitFor(() -> {
            binding.drawerLayout.computeScroll(); // the drawer slides in on draw passes, which Robolectric does not run
            return binding.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        binding.llBottom.performClick();
        assertEquals(NotificationActivity.class.getName(), startedScreen(activity));
        // Logout only asks first; the confirmed path is tested in logoutClearsPreferencesButUuid.
        binding.tvLogout.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // The share icon mails a screenshot through the Gmail app to the support address of the config.
    @Test
    public void shareIconMailsScreenshot() throws Exception {
        DashboardActivity activity = openRefreshed("jdoe", "Plain#2024", false);
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*"), gmail);
        activity.binding.fiBell.performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        ArrayList<Uri> shots = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // One screenshot, shared by content URI under the package's provider authority rather than
        // by file path.
        assertEquals(Collections.singletonList(Uri.parse("content://com.obnenix.myplant.provider/files/Screenshot.png")), shots);
        assertTrue(new File(activity.getFilesDir(), "Screenshot.png").length() > 0);
        // The recipient comes from the config the stub serves.
        assertArrayEquals(new String[]{"support@plant.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    // Logout confirmed: the preferences are cleared but the device's uuid, and login opens.
    @Test
    public void logoutClearsPreferencesButUuid() throws Exception {
        DashboardActivity activity = openRefreshed("jdoe", "Plain#2024", false);
        PreferenceStore storage = AccountTestSupport.prefs();
        // Stored after the dashboard opened, so it must survive the logout's clear.
        storage.put("uuid", "device-1");
        activity.binding.tvLogout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the confirmed dialog's action to start the next screen.
        String login = startedScreen(activity);

        assertEquals("device-1", storage.getString("uuid"));
        // A cleared key reads back as an empty string.
        assertEquals("", storage.getString("access_token"));
        assertEquals(LoginActivity.class.getName(), login);
    }

    // Drawer: change password, notifications with their badge, policy, settings, then the
    // plant's side menus, which open in the web screen.
    @Test
    public void drawerListsItemsAndOpensThem() throws Exception {
        DashboardActivity activity = openRefreshed("jdoe", "Plain#2024", false);
        // A live reference to the adapter's list, so the wait below sees later updates.
        List<DrawerItemDTO> items = activity.getViewModel().drawerAdapter.items;
        // Six rows once the side menus are in, and the notifications row's count is 3.
        AccountTestSupport.waitFor(() -> items.size() == 6 && items.get(1).getCount() == 3);
        List<String> titles = new ArrayList<>();
        for (DrawerItemDTO item : items) {
            titles.add(item.getTitle());
        }
        // Four fixed rows first, then the plant's two side menus from the config.
        assertEquals(java.util.Arrays.asList("Change password", "Notifications", "Privacy policy", "Settings", "Plant portal", "HR guidelines"), titles);

        activity.binding.fiMenu.performClick();
        // Opens the drawer and waits until row 5, the last, has a holder before tapping.
        AccountTestSupport.waitFor(() -> activity.binding.rvMenu.findViewHolderForAdapterPosition(5) != null);
        // Row 3 is Settings and row 4 the first side menu, as in the titles above.
        row(activity.binding.rvMenu, 3).findViewById(R.id.tv_title).performClick();
        assertEquals(SettingActivity.class.getName(), startedScreen(activity));
        row(activity.binding.rvMenu, 4).findViewById(R.id.tv_title).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("web_url").endsWith("pages/portal"));
    }

    @Test
    public void domainAccountDrawerHasNoChangePassword() throws Exception {
        PreferenceStore storage = AccountTestSupport.prefs();
        storage.put("plant_name", "North Works");
        DashboardActivity activity = openRefreshed("CORP/asmith", "Domain#2024", true);
        // Without a change-password row the list starts at Notifications.
        assertEquals("Notifications", activity.getViewModel().drawerAdapter.items.get(0).getTitle());
    }

    // Menu taps route by type, and each marks that menu's notifications read.
    @Test
    public void menuTapsRouteByType() throws Exception {
        DashboardActivity activity = openRefreshed("jdoe", "Plain#2024", false);
        // Two stored notifications for menu "1" (News), which tapping News must clear to zero
        // below.
        AccountTestSupport.waitFor(() -> AccountTestSupport.dao().countForMenu("1") == 2);

        Intent intranet = tapMenu(activity, "Intranet");
        // Intranet opens in the in-app web screen with its page URL.
        assertEquals(WebActivity.class.getName(), intranet.getComponent().getClassName());
        assertTrue(intranet.getStringExtra("web_url").endsWith("pages/intranet"));
        Intent services = tapMenu(activity, "Services");
        assertEquals(GroupMenuActivity.class.getName(), services.getComponent().getClassName());
        // The group screen gets the tapped menu itself; id 4 is that menu's id in the stub's list.
        assertEquals(4, ((MenuDTO) services.getParcelableExtra("menu_data")).getId());
        Intent website = tapMenu(activity, "Website");
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        // A website menu opens its link outside the app by ACTION_VIEW.
        assertEquals("https://www.example.org/", website.getDataString());
        assertEquals(NoticeActivity.class.getName(), tapMenu(activity, "News").getComponent().getClassName());
        assertEquals(0, AccountTestSupport.dao().countForMenu("1"));
        assertEquals(FoodActivity.class.getName(), tapMenu(activity, "Canteen").getComponent().getClassName());
        assertEquals(CalendarActivity.class.getName(), tapMenu(activity, "Events").getComponent().getClassName());

        // A row rebound to a disabled menu, as a recycled row is, opens nothing.
        MenuRowBinder adapter = activity.getViewModel().menuAdapter;
        MenuDTO news = adapter.items.get(0);
        // The copy's sixth argument, true, marks it disabled; the row is rebound through
        // onBindViewHolder as recycling would.
        adapter.items.set(0, new MenuDTO(news.getId(), news.getText(), news.getIcon(), news.getOrder(), news.getType(), true, news.getLink()));
        adapter.onBindViewHolder((BaseRowAdapter.BindingHolder) activity.binding.rvMenuList.findViewHolderForAdapterPosition(0), 0);
        row(activity.binding.rvMenuList, 0).findViewById(R.id.cl_menu).performClick();
        // The click was ignored, so the last selection is still the Events tap.
        assertEquals("Events", activity.getViewModel().selectedMenu.getValue().getText());
    }

    /**
     * java.util.Timer names its threads Timer-0, Timer-1 and so on, so this counts live timers in
     * the JVM.
     */
    private static long timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).count();
    }

    // The banner timer: another start signal replaces it, and it ends with the screen.
    @Test
    public void bannerTimerIsReplacedAndEndsWithTheScreen() throws Exception {
        AccountTestSupport.signIn("jdoe", "Plain#2024", false);
        // Keeps the controller so the screen can be destroyed later.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardViewModel viewModel = controller.get().getViewModel();
        AccountTestSupport.waitFor(() -> viewModel.shiftMediaAdapter.getCount() == 3);
        // The baseline includes the banner timer that the first refresh started.
        long running = timers();
        int[] signals = {0};
        // Counts each value isRefreshing delivers to this observer.
        viewModel.isRefreshing.observeForever(value -> signals[0]++);

        viewModel.refreshDashboard();
        // Two deliveries after the refresh, and still as many timers: the old timer ended as the
        // new one began.
        AccountTestSupport.waitFor(() -> signals[0] == 2 && timers() == running);
        controller.destroy();
        // Destroying the screen ends its timer, one fewer than the baseline.
        AccountTestSupport.waitFor(() -> timers() == running - 1);
    }

    /**
     * Clicks every row whose text matches, then waits for and pops the started intent; a text that
     * matches no row leaves the wait to time out.
     */
    private static Intent tapMenu(DashboardActivity activity, String text) {
        List<MenuDTO> menus = activity.getViewModel().menuAdapter.items;
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).getText().equals(text)) {
                row(activity.binding.rvMenuList, i).findViewById(R.id.cl_menu).performClick();
            }
        }
        AccountTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    // open_external_app for an app that is not installed opens its store page.
    @Test
    public void externalAppMissingOpensStorePage() throws Exception {
        DashboardActivity activity = openRefreshed("jdoe", "Plain#2024", false);
        Intent store = tapMenu(activity, "Shift app");
        // The store page is addressed by the app's package id.
        assertEquals("market://details?id=org.example.shift", store.getDataString());
    }

    // A type the routing does not know: its list type is asked for, nothing opens.
    @Test
    public void unknownMenuTypeOpensNothing() throws Exception {
        DashboardActivity activity = openRefreshed("jdoe", "Plain#2024", false);
        long asked = calls("listType");
        // Calls the click callback directly, with a menu that is not in the adapter's list.
        activity.getViewModel().menuAdapter.itemClickCallback.invoke(new MenuDTO(99, "Other", "", 9, "unknown", false, ""));
        // Waits for the list-type request and for loading to end, so the check for no started
        // screen is not made too early.
        AccountTestSupport.waitFor(() -> calls("listType") == asked + 1 && !activity.getViewModel().isLoadingMenu.getValue());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // A picked plant is stored with its language (none chosen by the user), the locale follows,
    // the sync data is cleared and the dashboard refreshes; a policy result refreshes too.
    @Test
    public void plantAndPolicyResultsRefresh() throws Exception {
        AccountTestSupport.signIn("CORP/asmith", "Domain#2024", true);
        DashboardActivity activity = open();
        // This domain account has several plants and none chosen, so the picker opens at start.
        AccountTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        long menuCalls = calls("menus");

        // The result carries plant 2, read from the app's database.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("selected_value", AccountTestSupport.dao().getPlant(2)));
        PreferenceStore storage = AccountTestSupport.prefs();
        assertEquals(2, storage.getInt("plant_id"));
        assertEquals("de", storage.getString("language_code"));
        // languageChanged is false because the language came with the plant, not from the user.
        assertFalse(activity.getViewModel().languageChanged.getValue());
        // The activity's own resources switch to the plant's language.
        assertEquals("de", activity.getResources().getConfiguration().locale.getLanguage());
        // Exactly one more menus call: the refresh after the plant change.
        AccountTestSupport.waitFor(() -> calls("menus") == menuCalls + 1);
        assertEquals("South Works", activity.binding.tvPlantName.getText().toString());

        // Delivered directly as a policy result (request 4), which refreshes again.
        activity.onActivityResult(4, Activity.RESULT_OK, null);
        AccountTestSupport.waitFor(() -> calls("menus") == menuCalls + 2);
    }
}
