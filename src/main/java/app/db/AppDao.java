package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obnenix.myplant.data.model.LanguageDTO;
import com.obnenix.myplant.data.model.NotificationDTO;
import com.obnenix.myplant.data.model.PlantDTO;

import java.util.List;

/**
 * The app's one DAO over the plant, language and notification tables. Every call is synchronous;
 * the database allows main-thread queries because its callers run there.
 */
@Dao
public interface AppDao {

    @Query("SELECT * FROM plant")
    List<PlantDTO> getAllPlants();

    @Query("SELECT * FROM plant")
    List<PlantDTO> getPlants();

    @Query("SELECT * FROM plant WHERE plant_id = :plantId")
    PlantDTO getPlant(int plantId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPlants(List<PlantDTO> plants);

    @Query("DELETE FROM plant")
    void deleteAllPlants();

    @Query("SELECT * FROM language")
    List<LanguageDTO> getLanguages();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLanguages(List<LanguageDTO> languages);

    @Query("DELETE FROM language")
    void deleteAllLanguages();

    // Newest first
    @Query("SELECT * FROM notification ORDER BY local_date DESC")
    List<NotificationDTO> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNotifications(List<NotificationDTO> notifications);

    @Query("DELETE FROM notification")
    void clear();

    @Query("DELETE FROM notification")
    void clearNotifications();

    @Query("DELETE FROM notification WHERE local_date < :date")
    void deleteNotificationsBefore(long date);

    @Query("SELECT COUNT(*) FROM notification WHERE is_unread = 1")
    int getNotificationCount();

    @Query("SELECT COUNT(*) FROM notification WHERE menu_id = :menuId AND is_unread = 1")
    int countForMenu(String menuId);

    // Opening a menu marks its notifications read, which clears the menu's badge.
    @Query("UPDATE notification SET is_unread = 0 WHERE menu_id = :menuId")
    void saveId(String menuId);
}
