/*
 * Describes one file entry for display and classifies it by extension. setFlagAndIcon reads
 * fileName, takes the text from its last dot, and sets a numeric flag plus an icon resource. The
 * extension lists are static, filled on their first lookup and then shared by every instance.
 * Matching ignores case and includes the leading dot. Call setFileName before setFlagAndIcon,
 * since the result depends only on fileName.
 */
package tai.mengzhu.circle.entity;

import android.text.TextUtils;

import com.alsmartslp.easycamdg.sscarn.R;

import java.io.File;
import java.util.ArrayList;

public class HomeFileModel {
    /**
     * Each list stays empty until its matching check first runs, then holds extensions with their
     * leading dots.
     */
    private static final ArrayList<String> ZIP = new ArrayList<>();
    private static final ArrayList<String> VIDEO = new ArrayList<>();
    private static final ArrayList<String> MUSIC = new ArrayList<>();
    private static final ArrayList<String> PICTURE = new ArrayList<>();
    private String time, folderPath, fileName, count;
    /**
     * setFlagAndIcon sets flag to 1 for archives or an empty name, 2 for .pdf, 3 for .doc/.docx, 4
     * for .ppt/.pptx, 5 for .xls/.xlsx, 6 for video, 7 for audio, 8 for .txt, 9 for pictures and
     * 10 for anything else. icon holds a drawable resource id.
     */
    private int flag, icon;
    private File file;

    private boolean isZip(String type) {
        // The list is filled only on the first call, while it is still empty.
        if (ZIP.isEmpty()) {
            ZIP.add(".7z");
            ZIP.add(".zip");
            ZIP.add(".tar");
            ZIP.add(".xz");
            ZIP.add(".bzip2");
            ZIP.add(".gzip");
            ZIP.add(".rar");
        }
        // type must include the dot: ".ZIP" matches because case is ignored, but "zip" does not
        // match.
        for (String string : ZIP) {
            if (string.equalsIgnoreCase(type))
                return true;
        }
        return false;
    }

    private boolean isVideo(String type) {
        if (VIDEO.isEmpty()) {
            VIDEO.add(".avi");
            VIDEO.add(".mov");
            VIDEO.add(".rmvb");
            VIDEO.add(".rm");
            VIDEO.add(".flv");
            VIDEO.add(".mp4");
            VIDEO.add(".3gp");
        }
        for (String string : VIDEO) {
            if (string.equalsIgnoreCase(type))
                return true;
        }
        return false;
    }

    private boolean isMusic(String type) {
        if (MUSIC.isEmpty()) {
            MUSIC.add(".mpeg");
            MUSIC.add(".mp3");
            MUSIC.add(".mpeg-4");
            MUSIC.add(".midi");
            MUSIC.add(".wma");
            MUSIC.add(".flac");
            MUSIC.add(".m4a");
            MUSIC.add(".mid");
            MUSIC.add(".xmf");
            MUSIC.add(".ogg");
            MUSIC.add(".wav");
        }
        for (String string : MUSIC) {
            if (string.equalsIgnoreCase(type))
                return true;
        }
        return false;
    }

    private boolean isPicture(String type) {
        if (PICTURE.isEmpty()) {
            PICTURE.add(".gif");
            PICTURE.add(".png");
            PICTURE.add(".jpg");
            PICTURE.add(".jpeg");
            PICTURE.add(".webp");
            PICTURE.add(".bmp");
        }
        for (String string : PICTURE) {
            if (string.equalsIgnoreCase(type))
                return true;
        }
        return false;
    }

    public String getCount() {
        return count;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFlag() {
        return flag;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public int getIcon() {
        return icon;
    }

    public String getTime() {
        return time;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFlagAndIcon() {
        // A null or empty name gets flag 1 and the unknown-file icon, the same flag that archives
        // get.
        if (TextUtils.isEmpty(fileName)) {
            setFlag(1);
            setIcon(R.mipmap.ic_file_unknown);
        } else {
            int dotIndex;
            // Requiring dotIndex > 0 skips names whose only dot is the first character. For
            // example, ".nomedia" (index 0) and "README" (index -1) both fall through to flag 10.
            if ((dotIndex = fileName.lastIndexOf(".")) > 0) {
                // The substring keeps the dot and only the last extension: "Report.Docx" gives
                // ".Docx", which matches ".docx", while "a.tar.gz" gives ".gz", which is in no
                // list and ends at flag 10.
                String type = fileName.substring(dotIndex);
                // Checks run in a fixed order and the first match returns. No extension appears in
                // more than one check, so changing the order would not change any result.
                if (isZip(type)) {
                    setFlag(1);
                    setIcon(R.mipmap.ic_iswj);
                    return;
                }
                if (type.equalsIgnoreCase(".PDF")) {
                    setFlag(2);
                    setIcon(R.mipmap.ic_file_pdf);
                    return;
                }
                if (type.equalsIgnoreCase(".doc") || type.equalsIgnoreCase(".docx")) {
                    setFlag(3);
                    setIcon(R.mipmap.ic_file_word);
                    return;
                }
                if (type.equalsIgnoreCase(".ppt") || type.equalsIgnoreCase(".pptx")) {
                    setFlag(4);
                    setIcon(R.mipmap.ic_file_ppt);
                    return;
                }
                if (type.equalsIgnoreCase(".xls") || type.equalsIgnoreCase(".xlsx")) {
                    setFlag(5);
                    setIcon(R.mipmap.ic_file_excel);
                    return;
                }
                if (isVideo(type)) {
                    setFlag(6);
                    setIcon(R.mipmap.ic_file_video);
                    return;
                }
                if (isMusic(type)) {
                    setFlag(7);
                    setIcon(R.mipmap.ic_file_music);
                    return;
                }
                if (type.equalsIgnoreCase(".txt")) {
                    setFlag(8);
                    setIcon(R.mipmap.ic_file_text);
                    return;
                }
                // Pictures set flag 9 but no icon, so icon keeps its previous value.
                // HomeFileAdapter loads the file itself as a thumbnail for flag 9.
                if (isPicture(type)) {
                    setFlag(9);
                    return;
                }
            }
            // Reached when the name has no usable dot or when no check matched.
            setFlag(10);
            setIcon(R.mipmap.ic_file_unknown);
        }
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
