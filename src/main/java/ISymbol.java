/*
 * Declares a symbol type that carries an int value and a Swing label image.
 */
import javax.swing.JLabel;

public interface ISymbol
{
    public void setImage(JLabel image);
    public void getImage(String status);
    public void setValue(int value);
    public int getValue();
    public void setImage();
}
