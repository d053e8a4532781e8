/*
 * Codec contract: make an empty value, read one from a file stream, write one back.
 */
package ads.mobile.support;

public interface FileCodec {

  public abstract Object createEmpty();

  public abstract Object read(java.io.FileInputStream stream);

  public abstract void write(Object value, java.io.FileOutputStream stream) throws java.io.IOException;
}
