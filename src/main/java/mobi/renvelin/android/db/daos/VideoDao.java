/*
 * Declares the video data access calls and two default methods that load a `Video` and attach its
 * tests. Each default method first fetches the video, then loads tests by the video's id when
 * `hasTests()` says so. If the list is still missing or empty, it then loads tests by the video's
 * `content_target_id`.
 */
package mobi.renvelin.android.db.daos;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import mobi.renvelin.android.model.entities.materials.Test;
import mobi.renvelin.android.model.entities.materials.Video;

public interface VideoDao {

    LiveData<List<Video>> getAll();

    LiveData<Video> getByVideoIdLd(int id);

    Video getByVideoId(int id);

    List<Test> getTestForVideo(int video_id);

    List<Test> getTestForVideo2(int id);

    Video getById2(int video_id);

    /**
     * Returns null when `getById2` finds nothing. Otherwise a video whose id lookup yields no
     * tests gets the list from `getTestForVideo2(content_target_id)`, so a maintainer changing
     * either query changes what this method returns.
     */
    default Video getByVideoId2(int video_id) {
        Video video = getById2(video_id);
        if (video == null) {
            return null;
        }
        if (video!=null && video.hasTests()) {
            video.tests = (ArrayList<Test>) getTestForVideo(video.getId());
        }
        if (video.tests==null) video.tests=new ArrayList<>();
        if (video.tests.isEmpty()){
            video.tests = (ArrayList<Test>) getTestForVideo2(video.content_target_id);
        }
        return video;
    }

    /**
     * Same flow as `getByVideoId2`, but it starts from `getByVideoId`, so its result depends on
     * that query's matching rule.
     */
    default Video getById(int id) {
        Video video = getByVideoId(id);
        if (video == null) {
            return null;
        }
        if (video!=null && video.hasTests()) {
            video.tests = (ArrayList<Test>) getTestForVideo(video.getId());
        }
        if (video.tests==null) video.tests=new ArrayList<>();
        if (video.tests.isEmpty()){
            video.tests = (ArrayList<Test>) getTestForVideo2(video.content_target_id);
        }
        return video;
    }

    void insertAllVideos(List<Video> presentationList);


}
