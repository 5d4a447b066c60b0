/*
 * Checks how HomeFileModel derives a numeric flag and an icon resource from a file name. Also
 * checks that an IdPhotoModel survives a real write to a Parcel and back inside an Intent.
 */
package tai.mengzhu.circle.entity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import com.alsmartslp.easycamdg.sscarn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntitiesTest {

    /**
     * Returns "FLAG ICON" so each case fits one assertEquals.
     */
    private static String flagAndIcon(String name) {
        HomeFileModel model = new HomeFileModel();
        model.setFileName(name);
        model.setFlagAndIcon();
        return model.getFlag() + " " + model.getIcon();
    }

    @Test
    public void fileNamesGetTheirFlagAndIcon() {
        // Worked cases: an empty name gives flag 1 with the unknown icon. "a.b.PDF" gives 2, since
        // the extension after the last dot is matched regardless of case. "i.jpeg" gives 9 with
        // icon 0. A name with no extension ("tar") or only a leading dot (".nomedia") gives 10.
        assertEquals("1 " + R.mipmap.ic_file_unknown, flagAndIcon(""));
        assertEquals("1 " + R.mipmap.ic_iswj, flagAndIcon("backup.tar"));
        assertEquals("2 " + R.mipmap.ic_file_pdf, flagAndIcon("a.b.PDF"));
        assertEquals("3 " + R.mipmap.ic_file_word, flagAndIcon("c.docx"));
        assertEquals("4 " + R.mipmap.ic_file_ppt, flagAndIcon("d.ppt"));
        assertEquals("5 " + R.mipmap.ic_file_excel, flagAndIcon("e.xlsx"));
        assertEquals("6 " + R.mipmap.ic_file_video, flagAndIcon("f.mp4"));
        assertEquals("7 " + R.mipmap.ic_file_music, flagAndIcon("g.wav"));
        assertEquals("8 " + R.mipmap.ic_file_text, flagAndIcon("h.txt"));
        assertEquals("9 0", flagAndIcon("i.jpeg"));
        assertEquals("10 " + R.mipmap.ic_file_unknown, flagAndIcon("tar"));
        assertEquals("10 " + R.mipmap.ic_file_unknown, flagAndIcon(".nomedia"));
    }

    /**
     * Rather than reading the extra straight back, the intent is written to a Parcel and
     * recreated, so the spec is truly unparcelled. setDataPosition(0) rewinds the parcel before
     * reading. The class loader is set so the extras can resolve IdPhotoModel.
     */
    private static IdPhotoModel throughIntent(IdPhotoModel spec) {
        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("spec", spec).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        back.setExtrasClassLoader(IdPhotoModel.class.getClassLoader());
        return back.getParcelableExtra("spec", IdPhotoModel.class);
    }

    @Test
    public void idPhotoSpecTravelsWhole() {
        IdPhotoModel spec = new IdPhotoModel();
        spec.setId(42L);
        spec.setTitle("一寸");
        spec.setElectronicWidth(295);
        spec.setElectronicHeight(413);
        spec.setPrintingWidth(25);
        spec.setPrintingHeight(35);
        spec.setType(3);
        IdPhotoModel back = throughIntent(spec);
        assertEquals("42 一寸 295 413 25 35 3", back.getId() + " " + back.getTitle() + " " + back.getElectronicWidth() + " "
                + back.getElectronicHeight() + " " + back.getPrintingWidth() + " " + back.getPrintingHeight() + " " + back.getType());

        // A null title does not survive as null; it comes back as an empty string.
        spec.setTitle(null);
        assertEquals("", throughIntent(spec).getTitle());
    }
}
