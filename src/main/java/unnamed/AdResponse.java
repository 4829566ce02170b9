/*
 * Parses an ad server reply into string fields, using one of two formats chosen by the sdk
 * argument. With sdk 1 it reads XML-style tags through getTagValue and getTagValues. With sdk 2 it
 * scans JSON-like text for quoted keys and fills the fields that format lacks with fixed defaults.
 * Flags and numbers such as clickWait and rotation stay as strings; the Bitmap fields are not set
 * here and are left for package code to fill after construction.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;

public final class AdResponse
{
	/**
	 * Raw reply text, kept as given for both formats.
	 */
	String xml;
	
	/*--Common Properties (used for both types of ads*/
	
	String type;
	
	String isMandatory;
	
	String adType;
	
	String clickText;
	String skipText;
	String clickWait;
	
	/*--beaconList & Tracking*/
	
	String[] beaconList;
	
	/*--Image and Rotation Properties*/
	
	String isResize;
	String isMaintainAspectRatio;
	String rotation;
	String scale;
	String showFullScreen;
	String isFlipButtons;
	
	/**--clickAction*/
	String action;
	String actionType;
	String clickUrl;
	
	/**--imgUrl*/
	
	String imgUrl;
	
	/**--text*/
	
	String text;
	
	/**--dialog (tap dialog, incentive dialog, full featured interstitial dialog) for text, image and video based ads*/
	
	String positiveText;
	String negativeText;
	String bgColor;
	String textColor;
	String positiveButtonImgUrl;
	String negativeButtonImgUrl;
	
	String title;
	
	Bitmap adImage;
	Bitmap positiveButtonImage;
	Bitmap negativeButtonImage;
	
	public AdResponse(String xml, int sdk)
	{
		this.xml=xml;
		
		// Any sdk value other than 1 or 2 leaves every field except xml null.
		if (sdk==1)
		{
			// Each tag is searched for in the whole reply, so a missing tag leaves only its own
			// field null.
			type=getTagValue(xml, "<type>", "</type>");
			isMandatory=getTagValue(xml, "<isMandatory>", "</isMandatory>");
			adType=getTagValue(xml, "<adType>", "</adType>");
			
			clickText=getTagValue(xml, "<clickText>", "</clickText>");
			skipText=getTagValue(xml, "<skipText>", "</skipText>");
			clickWait=getTagValue(xml, "<clickWait>", "</clickWait>");
			beaconList=getTagValues(xml, "<beaconList>", "</beaconList>");
			
			isResize=getTagValue(xml, "<isResize>", "</isResize>");
			isMaintainAspectRatio=getTagValue(xml, "<isMaintainAspectRatio>", "</isMaintainAspectRatio>");
			rotation=getTagValue(xml, "<rotation>", "</rotation>");
			scale=getTagValue(xml, "<scale>", "</scale>");
			showFullScreen=getTagValue(xml, "<showFullScreen>", "</showFullScreen>");
			isFlipButtons=getTagValue(xml, "<isFlipButtons>", "</isFlipButtons>");
			
			action=getTagValue(xml, "<action>", "</action>");
			actionType=getTagValue(xml, "<actionT>", "</actionT>");
			clickUrl=getTagValue(xml, "<clickUrl>", "</clickUrl>");
			
			imgUrl=getTagValue(xml, "<imgUrl>", "</imgUrl>");
			
			text=getTagValue(xml, "<text>", "</text>");
			positiveText=getTagValue(xml, "<positiveText>", "</positiveText>");
			negativeText=getTagValue(xml, "<negativeText>", "</negativeText>");
			bgColor=getTagValue(xml, "<bgColor>", "</bgColor>");
			textColor=getTagValue(xml, "<textColor>", "</textColor>");
			positiveButtonImgUrl=getTagValue(xml, "<positiveButtonImgUrl>", "</positiveButtonImgUrl>");
			negativeButtonImgUrl=getTagValue(xml, "<negativeButtonImgUrl>", "</negativeButtonImgUrl>");
			
			title=getTagValue(xml, "<title>", "</title>");
			
			getTagValues(xml, "<clickUrlList>", "</clickUrlList>");
			getTagValues(xml, "<imgUrlList>", "</imgUrlList>");
			getTagValues(xml, "<textList>", "</textList>");
			getTagValue(xml, "<callNumber>", "</callNumber>");
			getTagValue(xml, "<webViewUrl>", "</webViewUrl>");
			getTagValue(xml, "<freeCoinCount>", "</freeCoinCount>");
		}
		else
		if (sdk==2)
		{
			//defaults, since this response format does not provide these values
			clickText="Go";
			skipText="Skip";
			clickWait="5000";
			
			isResize="false";
			isMaintainAspectRatio="false";
			rotation="0";
			scale="1";
			showFullScreen="false";
			isFlipButtons="false";
			
			action="0";
			actionType="0";
			
			int iIndex;
			
			//type
			
			type="ad";
			
			//notify data beneath render
			
			iIndex=xml.indexOf("\"render\"");
			// Each lookup finds a key after the render key, steps past it, and takes the text
			// between the next two quote characters; for {"render":{"notify":"u1"}} this gives
			// "u1". Each key is expected to be present after its section key.
			iIndex=xml.indexOf("\"notify\"", iIndex)+"\"notify\"".length();
			iIndex=xml.indexOf("\"", iIndex);
			int iStart=++iIndex;
			int iEnd=xml.indexOf("\"", iIndex);
			// This format carries one beacon value, so the list has length one here.
			beaconList=new String[1];
			beaconList[0]=xml.substring(iStart, iEnd);
			
			//type beneath render
			
			iIndex=xml.indexOf("\"render\"");
			iIndex=xml.indexOf("\"type\"", iIndex)+"\"type\"".length();
			iIndex=xml.indexOf("\"", iIndex);
			++iIndex;
			
			// Only "image" and "text" set adType; any other value leaves it null, so neither
			// banner nor text data is read.
			String instructedType=xml.substring(iIndex, xml.indexOf("\"", iIndex));
			if (instructedType.equals("image"))
			{
				adType="banner";
			}
			else
			if (instructedType.equals("text"))
			{
				adType="text";
			}
			
			//read data as per adType
			
			if ("banner".equals(adType))
			{
				// The image URL is the first quoted value after the first "data" key that follows
				// render.
				iIndex=xml.indexOf("\"render\"");
				iIndex=xml.indexOf("\"data\"", iIndex)+"\"data\"".length();
				iIndex=xml.indexOf("\"", iIndex);
				++iIndex;
				imgUrl=xml.substring(iIndex, xml.indexOf("\"", iIndex));
			}
			
			//data beneath action
			
			iIndex=xml.indexOf("\"action\"");
			// The click URL comes from the "data" key after the action key, not from the render
			// data.
			iIndex=xml.indexOf("\"data\"", iIndex)+"\"data\"".length();
			iIndex=xml.indexOf("\"", iIndex);
			++iIndex;
			
			clickUrl=xml.substring(iIndex, xml.indexOf("\"", iIndex));
			
			if ("text".equals(adType))
			{
				// Text ads use the same render data lookup as banners but store the value in text.
				iIndex=xml.indexOf("\"render\"");
				iIndex=xml.indexOf("\"data\"", iIndex)+"\"data\"".length();
				iIndex=xml.indexOf("\"", iIndex);
				++iIndex;
				text=xml.substring(iIndex, xml.indexOf("\"", iIndex));
			}
		}
	}

	/**
	 * Returns the text between the first opening tag and the first closing tag, or null if either
	 * is absent. Example: for "<type>ad</type>", the opening tag at 0 plus length 6 gives 6 and
	 * the closing tag is at 8, so substring(6, 8) is "ad".
	 */
	private static String getTagValue(String xml, String openingTag, String closingTag)
	{
		int iIndex[]=new int[2];
		
		iIndex[0]=xml.indexOf(openingTag);
		iIndex[1]=xml.indexOf(closingTag);
		
		if ((iIndex[0]==-1)||(iIndex[1]==-1))
		{
			return null;
		}
		
		iIndex[0]+=openingTag.length();
		
		// A closing tag that comes before the end of the opening tag, as in "</a><a>", gives null
		// instead of a backwards substring.
		if (iIndex[1]<iIndex[0])
		{
			return null;
		}
		else
		{
			return xml.substring(iIndex[0], iIndex[1]);
		}
	}
	
	/**
	 * Reads a list block of the form <count>N</count><1>..</1>...<N>..</N>. Example:
	 * "<count>2</count><1>a</1><2>b</2>" gives {"a", "b"}, and an absent item tag leaves null in
	 * its slot.
	 */
	private String[] getTagValues(String xml, String openingTag, String closingTag)
	{
		int iIndex[]=new int[2];
		
		iIndex[0]=xml.indexOf(openingTag);
		iIndex[1]=xml.indexOf(closingTag);
		
		if ((iIndex[0]==-1)||(iIndex[1]==-1)||(iIndex[1]<iIndex[0]+openingTag.length()))
		{
			return null;
		}
		else
		{
			iIndex[0]+=openingTag.length();
			
			String content=xml.substring(iIndex[0], iIndex[1]);
			
			// The block must hold a count tag containing an integer; otherwise Integer.parseInt
			// throws NumberFormatException.
			int count=Integer.parseInt(getTagValue(content, "<count>", "</count>"));
			
			// A negative count, or one longer than the block itself, returns null before the array
			// is allocated.
			if ((count<0)||(count>content.length()))
			{
				return null;
			}
			
			String[] values=new String[count];
			
			// Item tags are numbered from 1, so tag i fills index i-1.
			for (int i=1; i<=count; ++i)
			{
				values[i-1]=getTagValue(content, "<"+i+">", "</"+i+">");
			}
			
			return values;
		}
	}
}
