/*
 * A single comparator whose ordering is chosen by sortType. The branches sort views by Z
 * descending, byte arrays by length, Comparables by natural order, banners by weight descending,
 * videos by createdAt descending, and sites by distance ascending. Every other sortType, including
 * 1 and 2, sorts constructors by parameter count descending. Each branch casts its arguments, so a
 * list whose element type does not match the sortType throws ClassCastException.
 */
package coordinator;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity;
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity;

import java.lang.reflect.Constructor;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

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
                // A higher Z sorts first: Z 4 against Z 2 gives -1, and equal Z gives 0, so a
                // stable sort keeps the existing order for ties.
                float elevationZ = ViewCompat.getZ(view);
                float elevationZ2 = ViewCompat.getZ(view2);
                int result = 0;
                if (elevationZ > elevationZ2) {
                    result = -1;
                } else if (elevationZ < elevationZ2) {
                    result = 1;
                }
                return result;
            case 3:
                // Both lengths are non-negative, so the subtraction cannot overflow; lengths 3 and
                // 5 give -2.
                return ((byte[]) obj).length - ((byte[]) obj2).length;
            case 4:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 5:
                // The arguments are swapped to reverse the order, so compareValues'
                // null-is-smallest rule puts banners with a null weight last.
                return ComparisonsKt.compareValues(((HomeEntity.Banner) obj2).getWeight(), ((HomeEntity.Banner) obj).getWeight());
            case 6:
                return ComparisonsKt.compareValues(((HomeEntity.Video) obj2).getCreatedAt(), ((HomeEntity.Video) obj).getCreatedAt());
            case 7:
                return ComparisonsKt.compareValues(((SiteEntity) obj).getDistance(), ((SiteEntity) obj2).getDistance());
            default:
                // Here too the arguments are swapped, so a constructor with three parameters comes
                // before one with one.
                return ComparisonsKt.compareValues(((Constructor) obj2).getParameterTypes().length,
                        ((Constructor) obj).getParameterTypes().length);
        }
    }
}
