/*
 * Empty class with no fields or methods, so an instance carries information only through its type.
 */
package tai.mengzhu.circle.entity;

public class SaveDocEvent {

}
