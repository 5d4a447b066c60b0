/*
 * Gson fills the private fields by reflection; a reply without "data" or "downAddr" leaves that
 * getter returning null.
 */
package tai.mengzhu.circle.entity;

/**
 * The download-address server's reply, filled by Gson: {"data":{"downAddr":URL}}.
 */
public class DownloadUrlEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String downAddr;

        public String getDownAddr() {
            return downAddr;
        }
    }
}
