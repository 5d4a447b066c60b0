package tai.mengzhu.circle.entity;

import java.io.Serializable;

/**
 * A template's cover; serializable so that a template can travel as a Serializable extra.
 */
public class MubanEntityCover implements Serializable {
}
