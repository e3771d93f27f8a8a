package app.promo;

import com.music.editor.audioeditor.model.AppAddDataList;

import java.util.ArrayList;
import java.util.List;

/** The promoted apps fetched from the promo service, and whether the user closed the promo card. */
public class AppCatalog {
    public static List<AppAddDataList> apps = new ArrayList<>();
    public static boolean adsHidden;
}
