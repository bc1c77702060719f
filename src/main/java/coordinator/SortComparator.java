package coordinator;

import views.ViewElevationCompat;
import views.ViewTagsHolder;

import utils.ComparisonUtils;

import android.view.View;

import androidx.recyclerview.widget.J_2;
import androidx.recyclerview.widget.v_2;

import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity;
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity;

import java.lang.reflect.Constructor;
import java.util.Comparator;
import java.util.WeakHashMap;

/**
 * One comparator class whose sortType selects the ordering rule for unrelated element types.
 */
public final class SortComparator implements Comparator {
    public final int sortType;

    public SortComparator(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.sortType) {
            case 0:
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = ViewTagsHolder.viewMap;
                float elevationZ = ViewElevationCompat.getZ(view);
                float elevationZ2 = ViewElevationCompat.getZ(view2);
                int result = 0;
                // Higher Z sorts first, and equal Z keeps 0.
                if (elevationZ > elevationZ2) {
                    result = -1;
                } else if (elevationZ < elevationZ2) {
                    result = 1;
                }
                return result;
            case 1:
                v_2 firstEntry = (v_2) obj;
                v_2 secondEntry = (v_2) obj2;
                // Ascending by field a.
                return firstEntry.a - secondEntry.a;
            case 2:
                // entries without a view go last, flagged entries go first
                J_2 firstTask = (J_2) obj;
                J_2 secondTask = (J_2) obj2;
                boolean firstViewMissing = firstTask.d == null;
                boolean secondViewMissing = secondTask.d == null;
                if (firstViewMissing != secondViewMissing) {
                    return firstViewMissing ? 1 : -1;
                }
                boolean firstFlag = firstTask.a;
                boolean secondFlag = secondTask.a;
                if (firstFlag != secondFlag) {
                    return firstFlag ? -1 : 1;
                }
                // After the two flag checks, larger b comes first. Ties go to smaller c.
                int difference = secondTask.b - firstTask.b;
                return difference != 0 ? difference : firstTask.c - secondTask.c;
            case 3:
                // Shorter arrays come first.
                return ((byte[]) obj).length - ((byte[]) obj2).length;
            case 4:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 5:
                // Arguments are swapped, so heavier banners come first.
                return ComparisonUtils.compareValues(((HomeEntity.Banner) obj2).getWeight(), ((HomeEntity.Banner) obj).getWeight());
            case 6:
                // Arguments are swapped, so the newest videos come first.
                return ComparisonUtils.compareValues(((HomeEntity.Video) obj2).getCreatedAt(), ((HomeEntity.Video) obj).getCreatedAt());
            case 7:
                // Nearest sites come first.
                return ComparisonUtils.compareValues(((SiteEntity) obj).getDistance(), ((SiteEntity) obj2).getDistance());
            default:
                // Arguments are swapped, so constructors with more parameters come first.
                return ComparisonUtils.compareValues(((Constructor) obj2).getParameterTypes().length,
                        ((Constructor) obj).getParameterTypes().length);
        }
    }
}
