/*
 * Loads help tutorial entries (title, thumbnail link, video link) from the billing database into
 * VideoModel objects, either every entry newest id first or only one tutorialsType. A null
 * connection gives an empty list, and an exception prints its stack trace and returns the rows
 * read so far.
 */
package com.evrofen.pumpmanager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class VideoDataFetcher {
    public ArrayList<VideoModel> getVideoData(String serchType){
        ArrayList<VideoModel> videoList = new ArrayList<>();
        ConSQL sqls =new ConSQL();

        Connection connectionBillingM = sqls.getConnectionBillingM();
        if (connectionBillingM != null) {
            try {

                // The literal "All" selects every row ordered by descending id. Any other value is
                // bound as the tutorialsType filter, with no ordering. A null argument throws
                // inside the try, so an empty list comes back.
                boolean all = serchType.equals("All");
                String query = all ? "SELECT title, thumbnails, url FROM sysHelpTutorialsiFillingTbl ORDER BY id DESC" : "SELECT title, thumbnails, url FROM sysHelpTutorialsiFillingTbl where tutorialsType=?";
                PreparedStatement statement = connectionBillingM.prepareStatement(query);
                if (!all) {
                    statement.setString(1, serchType);
                }
                ResultSet resultSet = statement.executeQuery();
                while (resultSet.next()) {
                    String title = resultSet.getString("title");
                    String videoUrl = resultSet.getString("url");
                    String thumbnailUrl = resultSet.getString("thumbnails");
                    // The constructor takes the video link before the thumbnail, the reverse of
                    // their column order in the query.
                    VideoModel video = new VideoModel(title, videoUrl, thumbnailUrl);
                    videoList.add(video);
                }
                resultSet.close();
                statement.close();
                connectionBillingM.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return videoList;
    }
}
