package unnamed;

/**
 * Splits strings into lines narrower than the screen, measured with the shared font.
 */
public final class TextWrapper
{
	public String[] lines;
	private com.renderedideas.platform.ObjectList lineBuffer=new com.renderedideas.platform.ObjectList();
	
	public TextWrapper(String[] text)
	{
		for (int i=0; i<text.length; ++i)
		{
			wrapText(text[i]);
		}
		
		String[] lines=new String[lineBuffer.size()];
	
		for (int i=0; i<lineBuffer.size(); ++i)
		{
			try
			{
				lines[i]=(String)lineBuffer.get(i);
			}
			catch (Exception e)
			{
			}
		}
		
		lineBuffer.clear();
		lineBuffer=null;
		
		this.lines=lines;
	}
	
	private void wrapText(String text)
	{
		if (TextRenderer.font.getStringWidth(text)<Game.screenWidth)
		{
			lineBuffer.add(text);
		}
		else
		{
			// Splits at the first space at or after the midpoint, dropping that space; a text with
			// no space there is split at its midpoint.
			int splitIndex=text.indexOf(' ', text.length()/2);
			
			if (splitIndex<0)
			{
				splitIndex=text.length()/2;
			}
			
			String newText=text.substring(0, splitIndex);
			String other=text.substring(text.charAt(splitIndex)==' ' ? splitIndex+1 : splitIndex);
			
			// Recursion ends only when a piece fits; a single character wider than the screen
			// never fits, and its pieces can recurse without end.
			wrapText(newText);
			wrapText(other);
		}
	}
}
