/**
 * Fills a StringTable with the Russian texts for the align applet. It uses exactly the key set of
 * the English and Italian tables, so each id resolves in every language. Only the order of the
 * puts differs, with key 2 placed before 13 and 12.
 */
class Align0419 extends Messages
{
	public static void init(StringTable a)
	{
		a.putString(0,"Апплет для выравнивания объектов");

		a.putString(1,"Выберите объект");
		a.putString(2,"Выберите слайдер");
		a.putString(13,"Выберите объект относительно которого будет производится выравнивание");
		a.putString(12,"Выберите объект(ы) для выравнивания");
		a.putString(3,"Выберите огибающую");
		a.putString(4,"Выберите контур");
		a.putString(5,"Выберите путь");
		
		a.putString(6,"Введите число");
		a.putString(7,"Ошибка не найдено точкки(ек) пересечения");
		// The terms tolerance and step length appear in English inside the Russian text.
		a.putString(11,"Нужно увеличить tolerance или увеличить/уменьшить step length  ");

		a.putString(44,"X координата ");
		a.putString(45,"Y координата ");
		a.putString(46,"Z координата ");
		a.putString(47,"Выравнивать каждый ");
		a.putString(48,"Отступ");

		// Keys 49 to 51 label minimum, center and maximum alignment, and keys 52 and 53 label the
		// user and world coordinate systems.
		a.putString(49,"Минимум");
		a.putString(50,"Центр");
		a.putString(51,"Максимум");
		a.putString(52,"Пользовательская");
		a.putString(53,"Мировая");
		a.putString(54,"Система координат");
		a.putString(55,"Выбранные");
		a.putString(56,"База");
		a.putString(57,"Масштаб отступа");
		
		a.putString(35,"Применить");
		a.putString(36,"Отмена");
		a.putString(32,"Выравнивание объектов");
		a.putString(59,"Координаты выравнивания");
		a.putString(58,"Опции");
	}
}
